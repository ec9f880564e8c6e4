/*
 * Robolectric tests that log in against the stub server, start MainActivity and take the Discover
 * fragment with its recommended and nearby list fragments. waitFor polls until network answers
 * land. row binds a detached view holder for any position, so rows outside the visible area can be
 * checked too. The tests cover paging, refresh, switching to Nearby by its title, and the status
 * line and auth marks each row shows.
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzi.nn.R;
import com.spring.sunflower.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import lib.prefs.PrefsManager;
import testutil.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    DiscoverFragment discover;
    DiscoverListFragment list;
    NearbyListFragment nearby;

    @Before
    public void setUp() throws Exception {
        // Cleared first so this test's login is written to a freshly opened preferences instance.
        PrefsManager.instance = null;
        StubServer.loginAs("13800070013");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        discover = (DiscoverFragment) activity.pagerAdapter.getItem(0);
        list = (DiscoverListFragment) discover.fragments.get(0);
        nearby = (NearbyListFragment) discover.fragments.get(1);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 200 rounds of 50 ms, about ten seconds, and the assertion after the loop
        // then fails with the condition still false.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static View row(BaseQuickAdapter adapter, View fragmentRoot, int position) {
        RecyclerView list = fragmentRoot.findViewById(R.id.recyclerView);
        // Creates and binds a new holder instead of asking the RecyclerView, so positions that
        // were never laid out can still be read.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    // Banners and recommended anchors a page at a time; the Nearby title shows nearby anchors.
    @Test
    public void discoverPagesAnchorsAndNearbyShowsOnTitleTap() throws Exception {
        waitFor(() -> list.adapter.getData().size() == 10 && list.banner.getAdapter().getRealCount() == 3);
        // The expected sizes 10, 20, then 23 mean ten anchors per page with a last page of three.
        // A refresh resets to page 1 with ten rows.
        list.onLoadMore(list.refreshLayout);
        waitFor(() -> list.adapter.getData().size() == 20);
        list.onLoadMore(list.refreshLayout);
        waitFor(() -> list.adapter.getData().size() == 23);
        list.onRefresh(list.refreshLayout);
        waitFor(() -> list.adapter.getData().size() == 10 && list.pageIndex == 1);

        // Tapping the second title must move the pager to page 1, and the nearby list must then
        // load its first ten rows.
        discover.magicIndicator.navigator.titleViews.get(1).performClick();
        assertEquals(1, discover.viewPager.getCurrentItem());
        waitFor(() -> nearby.adapter.getData().size() == 10);
        TextView age = row(nearby.adapter, nearby.rootView, 1).findViewById(R.id.tvAge);
        assertEquals("21岁", age.getText().toString());
    }

    // Rows: a recommended anchor's status line by status and mood, a nearby anchor's marks by liveType.
    @Test
    public void rowsFollowStatusAndLiveType() throws Exception {
        waitFor(() -> list.adapter.getData().size() == 10 && nearby.adapter.getData().size() == 10);
        // Anchors 1 online, no mood; 2 offline; 3 online with a mood.
        assertEquals(View.GONE, row(list.adapter, list.rootView, 0).findViewById(R.id.llStatus).getVisibility());
        View offline = row(list.adapter, list.rootView, 1);
        assertEquals("2分钟前", ((TextView) offline.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(View.GONE, offline.findViewById(R.id.vStatus).getVisibility());
        TextView mood = row(list.adapter, list.rootView, 2).findViewById(R.id.tvStatus);
        assertEquals("想聊天", mood.getText().toString());

        // For each nearby row, the real-auth mark comes first and the beauty-auth mark second. Row
        // 0 shows neither, row 1 only real-auth, and row 2 both.
        int[][] marks = {{View.GONE, View.GONE}, {View.VISIBLE, View.GONE}, {View.VISIBLE, View.VISIBLE}};
        for (int i = 0; i < 3; i++) {
            View row = row(nearby.adapter, nearby.rootView, i);
            assertEquals(marks[i][0], row.findViewById(R.id.ivRealAuthMark).getVisibility());
            assertEquals(marks[i][1], row.findViewById(R.id.ivBeautyAuthMark).getVisibility());
        }
    }
}
