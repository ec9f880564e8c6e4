/*
 * Checks account deletion. The delete row gives no dialog while a countdown runs in secondsText.
 * After it ends, a click opens a confirmation dialog. Confirming while logged in shows a success
 * toast, starts the login screen, removes TOKEN and USERID, and makes the server refuse the old
 * token. Without a login, the server's refusal is shown as a toast and the screen stays open.
 */
package com.spring.sunflower.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.juzi.nn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import lib.prefs.PrefsManager;
import testutil.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountOffActivityTest {

    @Before
    public void setUp() throws Exception {
        PrefsManager.instance = null;
        StubServer.start();
    }

    /**
     * Thirty seconds after opening, a click still gives no dialog and the seconds text still
     * shows. Thirty-one more seconds end the countdown, and the second click opens the dialog that
     * callers read.
     */
    private AccountOffActivity openAfterCountdown() {
        AccountOffActivity activity = Robolectric.buildActivity(AccountOffActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        activity.offAccountLayout.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, activity.secondsText.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.GONE, activity.secondsText.getVisibility());
        activity.offAccountLayout.performClick();
        return activity;
    }

    /**
     * Runs queued main-looper work and then sleeps 50 ms, for up to 200 rounds, so results from
     * background work get delivered. On timeout it returns without failing.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void confirmAfterCountdownDeletesMemberAndReturnsToLogin() throws Exception {
        // The token is kept so the server can be asked with it after the deletion.
        String token = StubServer.loginAs("13900005509");
        AccountOffActivity activity = openAfterCountdown();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("账号注销提示", ((TextView) dialog.findViewById(R.id.tvHeadTitle)).getText().toString());
        assertEquals("账号注销结果", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.tvConfirm).performClick();
        waitFor(activity::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("com.spring.sunflower.login.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PrefsManager.getInstance().preferences.contains("TOKEN"));
        assertFalse(PrefsManager.getInstance().preferences.contains("USERID"));
        // The old token now gets code 401, so the member is gone on the server, not only logged
        // out locally.
        assertEquals(401, StubServer.post("member/show-detail", token).get("code").getAsInt());
    }

    @Test
    public void cancelKeepsAccountAndRefusedDeleteStays() throws Exception {
        // setUp starts the server without logging in, so the deletion below is refused.
        AccountOffActivity activity = openAfterCountdown();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        // Cancel only dismisses the dialog, and the next click on the row opens a new one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.offAccountLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen neither finishes nor starts another activity.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
