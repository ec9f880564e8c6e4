/*
 * Checks the bind-mobile screen: the order of its input checks, the code button's countdown, and
 * binding only after the confirm dialog. The bound mobile ends up in preferences.
 */
package com.spring.sunflower.common;

import static com.spring.sunflower.login.LoginScreensTest.tap;
import static com.spring.sunflower.login.LoginScreensTest.type;
import static com.spring.sunflower.login.LoginScreensTest.waitFor;
import static com.spring.sunflower.login.LoginScreensTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.juzi.nn.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lib.prefs.PrefsManager;
import testutil.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {

    @Before
    public void setUp() throws Exception {
        PrefsManager.instance = null;
        StubServer.start();
    }

    @Test
    public void bindChecksInputCountsDownAndBindsAfterConfirm() throws Exception {
        StubServer.loginAs("13910040005");
        String mobile = "13910040006";
        BindMobileActivity a = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
        // Each case gives a phone, a code and the expected toast. The checks run in the order
        // empty phone, phone format, empty code, code length, so each case stops at the first rule
        // it breaks.
        String[][] cases = {{"", "", "手机号不能为空"}, {"1391004", "", "请输入正确手机号"},
                {mobile, "", "验证码不能为空"}, {mobile, "123", "验证码位数不够"}};
        for (String[] c : cases) {
            type(a, R.id.etPhone, c[0]);
            type(a, R.id.etPhoneCode, c[1]);
            tap(a, R.id.tvDone);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // etPhone still holds the valid mobile from the last case, so the code is requested for
        // that number.
        tap(a, R.id.tvGetCode);
        waitToast("验证码已发送");
        // Two seconds in, the button shows the seconds left. Sixty more seconds restore its label
        // and clear codeSending, so another code can be requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(true, a.getCodeView.getText().toString().matches("\\d+s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", a.getCodeView.getText().toString());
        assertFalse(a.codeSending);
        // Uses the code the stub server issued for this mobile, so the bind can succeed.
        type(a, R.id.etPhoneCode, StubServer.smsCode(mobile));
        tap(a, R.id.tvDone);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("绑定成功");
        // The bound number is saved under MOBILE once the bind succeeds.
        assertEquals(mobile, a.getPrefString("MOBILE", ""));
    }
}
