/*
 * Builds the main activity after a stub-server login and checks the tab count, the tab titles, the
 * fragment behind each pager position, and that selecting the second tab moves the ViewPager to
 * it.
 */
package com.spring.sunflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.juzi.nn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.home.DiscoverFragment;
import app.ui.home.MeFragment;
import lib.prefs.PrefsManager;
import testutil.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        PrefsManager.instance = null;
        StubServer.loginAs("13800070001");
    }

    // The home screen pages Discover and Me under a two-tab bar.
    @Test
    public void showsDiscoverAndMeTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("发现", activity.tabLayout.getTabAt(0).getText());
        assertEquals("我的", activity.tabLayout.getTabAt(1).getText());
        assertTrue(activity.pagerAdapter.getItem(0) instanceof DiscoverFragment);
        assertTrue(activity.pagerAdapter.getItem(1) instanceof MeFragment);
        // Selecting the tab must change the pager's current item, so the tab bar and the pager are
        // linked.
        activity.tabLayout.getTabAt(1).select();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
