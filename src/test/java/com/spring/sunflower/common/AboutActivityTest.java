/*
 * Checks the About screen. Its rows start the web page with a title extra or the feedback screen.
 * Two hidden tap counters also run: sixteen taps on the title show the channel toast, and twenty
 * taps on the logo reveal the environment toggle row and set switchEnvironmentDialogShow. Turning
 * the toggle off hides the row, clears that flag and makes the logo count start again.
 */
package com.spring.sunflower.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.juzi.nn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lib.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Before
    public void setUp() {
        PrefsManager.instance = null;
    }

    /**
     * Clicks the view the given number of times, one after another, with no looper idling in
     * between.
     */
    private void tap(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
        }
    }

    @Test
    public void rowsOpenPagesTitleTapsShowChannelLogoTapsShowEnvironmentRow() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.rlAgreement).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("用户协议", intent.getStringExtra("webView_title"));
        activity.findViewById(R.id.rlPrivateAgreement).performClick();
        assertEquals("隐私协议", shadowOf(activity).getNextStartedActivity().getStringExtra("webView_title"));
        activity.findViewById(R.id.rlReport).performClick();
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Fifteen taps show no toast at all, and the sixteenth shows the channel message.
        tap(activity.titleView, 15);
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(activity.titleView, 1);
        assertEquals("your channel is official", ShadowToast.getTextOfLatestToast());

        View row = activity.findViewById(R.id.rlToggle);
        // After 17 taps the toast says 3 remain, so the row appears on the 20th tap and stays
        // hidden until then.
        tap(activity.logoView, 17);
        assertEquals("剩余3次即可开启切换环境模式", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row.getVisibility());
        tap(activity.logoView, 3);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertTrue(activity.getPrefBoolean("switchEnvironmentDialogShow", false));
    }

    @Test
    public void toggleOffHidesRowUntilTwentyMoreTaps() {
        // The flag is preset to true, so the screen opens with the row visible and the toggle
        // checked.
        PrefsManager.getInstance().preferences.edit().putBoolean("switchEnvironmentDialogShow", true).commit();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View row = activity.findViewById(R.id.rlToggle);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertTrue(activity.toggleView.checked);
        activity.toggleView.performClick();
        assertEquals(View.GONE, row.getVisibility());
        assertFalse(activity.getPrefBoolean("switchEnvironmentDialogShow", true));
        // After turning the toggle off the count starts from zero: 19 taps leave the row hidden,
        // and the 20th reveals it.
        tap(activity.logoView, 19);
        assertEquals(View.GONE, row.getVisibility());
        tap(activity.logoView, 1);
        assertEquals(View.VISIBLE, row.getVisibility());
    }
}
