/*
 * Checks the bill list, opened from the wallet's row with the wallet's intent. For a fresh member
 * the first page holds 10 rows. Loading more brings the list to 12, and a refresh reloads only the
 * first page and sets pageIndex back to 1. A member with no bills sees the empty view while the
 * refresh layout is hidden.
 */
package com.spring.sunflower.common;

import static com.spring.sunflower.common.WithDrawActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.juzi.nn.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.prefs.PrefsManager;
import testutil.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BillDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        PrefsManager.instance = null;
        StubServer.start();
    }

    /** Opens the bills from the wallet, as the wallet's row does. */
    static BillDetailActivity open() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The bill screen is built from the intent the wallet actually started, so any extras the
        // wallet adds reach it.
        wallet.findViewById(R.id.tvBillDetail).performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        return Robolectric.buildActivity(BillDetailActivity.class, intent).setup().get();
    }

    @Test
    public void firstPageLoadMoreAndRefresh() throws Exception {
        // A new mobile gives a member with 12 bills: 10 on the first page and 2 more.
        StubServer.loginAs(WithDrawActivityTest.newMobile());
        BillDetailActivity a = open();
        waitFor(() -> a.adapter.getData().size() == 10);
        View row = a.recyclerView.getChildAt(0);
        assertEquals("充值 +10", ((TextView) row.findViewById(R.id.tvTitle)).getText() + " " + ((TextView) row.findViewById(R.id.tvMoney)).getText());
        a.refreshLayout.autoLoadMore();
        waitFor(() -> a.adapter.getData().size() == 12 && a.refreshLayout.getState() == RefreshState.None);
        a.refreshLayout.autoRefresh();
        // The refresh replaces the 12 rows with the first page's 10 instead of appending them.
        waitFor(() -> a.adapter.getData().size() == 10 && a.refreshLayout.getState() == RefreshState.None);
        assertEquals(1, a.pageIndex);
    }

    @Test
    public void noBillsShowsEmptyView() throws Exception {
        // The mobile is "139", four digits from the clock and "0000", which makes a member this
        // run has not used. That member is expected to have no bills.
        StubServer.loginAs("139" + String.format("%04d", (System.nanoTime() / 1000) % 10000) + "0000");
        BillDetailActivity a = open();
        waitFor(() -> a.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.refreshLayout.getVisibility());
    }
}
