/*
 * Checks the Me page of the home screen against the stub server after logging in as a fixed
 * mobile. It first shows the nickname seeded in preferences, then fills in the ID, balance, counts
 * and banners once the server answers. The test then clicks each entry and reads the intents
 * Robolectric records to see which activity each one starts. The header, fans and followed intents
 * are also used to build their screens, to check what those screens show.
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.juzi.nn.R;
import com.spring.sunflower.MainActivity;
import com.spring.sunflower.anchor.PersonalDetailActivity;
import com.spring.sunflower.common.*;
import com.spring.sunflower.conversation.LatestVisitorActivity;
import com.spring.sunflower.userinfo.AuthCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import lib.prefs.PrefsManager;
import testutil.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Nulls the shared preferences instance before login, so this test does not read values
        // left over from an earlier test.
        PrefsManager.instance = null;
        StubServer.loginAs("13800070014");
        // The nickname is written after login so the page has a name to show before any server
        // answer arrives, which the first assertion relies on.
        PrefsManager.getInstance().preferences.edit().putString("NICKNAME", "小葵").commit();
    }

    // The name from prefs, then the server's detail and banners; every entry opens its screen.
    @Test
    public void showsDetailAndOpensEachScreen() throws Exception {
        String userId = PrefsManager.getInstance().preferences.getString("USERID", "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pager position 1 is the Me page, and position 0 is Discover, as MainActivityTest checks.
        MeFragment me = (MeFragment) activity.pagerAdapter.getItem(1);
        assertEquals("小葵", me.nameText.getText().toString());
        // The wait ends only once both the ID text and all three banners are in place, because the
        // assertions below need both.
        DiscoverFragmentTest.waitFor(() -> me.idText.getText().toString().startsWith("ID：")
                && me.bannerAdapter.getRealCount() == 3);
        assertEquals("ID：" + userId, me.idText.getText().toString());
        assertEquals("1280", me.moneyText.getText().toString());
        assertEquals("0", me.fansCountText.getText().toString());
        assertEquals("0", me.followedCountText.getText().toString());
        // The shown balance must also be stored under MY_MONEY, so the page writes what it
        // received back into preferences.
        assertEquals("1280", PrefsManager.getInstance().preferences.getString("MY_MONEY", ""));

        ShadowActivity shadow = shadowOf(activity);
        ViewGroup grid = me.itemContainer;
        // Entries and screens are paired by index: the first six grid children, then the wallet
        // row and the settings icon, against the eight activities in the same order.
        // getNextStartedActivity removes each intent from the queue, so each click is checked on
        // its own.
        View[] entries = {grid.getChildAt(0), grid.getChildAt(1), grid.getChildAt(2), grid.getChildAt(3),
                grid.getChildAt(4), grid.getChildAt(5), me.walletLayout, me.settingIcon};
        Class<?>[] screens = {AuthCenterActivity.class, LatestVisitorActivity.class, TaskActivity.class,
                PrivateChatSettingActivity.class, BeautyPreviewActivity.class, HelpCenterActivity.class,
                WalletActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        me.headerLayout.performClick();
        Intent header = shadow.getNextStartedActivity();
        // The intent from the header builds the detail screen, which must show the same ID as the
        // Me page, so the header opens the logged-in user's own detail.
        TextView content = Robolectric.buildActivity(PersonalDetailActivity.class, header).setup().get()
                .findViewById(R.id.tv_content);
        assertEquals("ID：" + userId, content.getText().toString());
        me.fansLayout.performClick();
        Intent fans = shadow.getNextStartedActivity();
        // Fans and followed both open RelationActivity, and only the title tells the two lists
        // apart.
        assertEquals("粉丝", Robolectric.buildActivity(RelationActivity.class, fans).setup().get().titleView.getText());
        me.followedLayout.performClick();
        Intent followed = shadow.getNextStartedActivity();
        assertEquals("关注", Robolectric.buildActivity(RelationActivity.class, followed).setup().get().titleView.getText());
    }
}
