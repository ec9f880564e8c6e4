/*
 * Checks under Robolectric that tapping each of three rows on the settings screen starts the
 * screen paired with it.
 */
package com.spring.sunflower.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.juzi.nn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        // Clears the static PrefsManager instance before each test so that none is carried over
        // from an earlier test.
        PrefsManager.instance = null;
    }

    @Test
    public void rowsOpenBindMobileAboutAndAccountOff() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] rows = {R.id.rlBindMobile, R.id.rlAbout, R.id.rlAccountOff};
        Class<?>[] targets = {BindMobileActivity.class, AboutActivity.class, AccountOffActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent started by its own click, in the same order as rows and targets.
            activity.findViewById(rows[i]).performClick();
            assertEquals(targets[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
