/*
 * Tests the login screens against the stub backend. They cover the agreement gate, the environment
 * switch opened by five icon taps, phone-code login with its checks and resend countdown, the
 * fruit variant's agreement check and saved-login shortcut, and resending on the auth-code screen
 * once the countdown ends. The shared helpers drive the main looper. tap advances it a second
 * before each click, and waitFor polls while requests finish on other threads. Only tests that
 * call StubServer.start use the server.
 */
package com.spring.sunflower.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.juzi.nn.R;
import com.spring.sunflower.MainActivity;
import com.spring.sunflower.userinfo.GenderSelectActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.net.ApiClient;
import common.util.ChannelUtils;
import lib.prefs.PrefsManager;
import testutil.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @Before
    public void setUp() {
        PrefsManager.instance = null;
        // Zeroes the static last-click time so that a tap from an earlier test cannot count as a
        // fast repeat.
        ChannelUtils.lastClickTime = 0;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Unlike the withdraw test's waitFor, this only runs tasks already due and never
            // advances the clock, so delayed posts such as countdown ticks stay pending.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    public static void waitToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a view a second after the last tap (past the fast-click guard). */
    public static void tap(Activity a, int id) {
        // Moves the looper clock one second forward before the click, then runs whatever the click
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The class name of the next screen the activity starts, once it has started one. */
    public static String nextStarted(Activity a) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued, so the following get still returns it
        // and then removes it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginScreenGatesOnAgreementAndSwitchesEnvironment() throws Exception {
        // The stored environment and a fresh ApiClient must be in place before LoginActivity is
        // built, since the next assertion expects the test base URL.
        PrefsManager.getInstance().preferences.edit().putString("KEY_ENVIRONMENT", "ENVIRONMENT_TEST").commit();
        ApiClient.resetInstance();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("https://test.service.example/", ApiClient.getInstance().retrofit.baseUrl().toString());
        tap(a, R.id.tvLoginByPhone);
        // Phone login is refused while the agreement box is unchecked, but the agreement link
        // still opens its web page.
        assertEquals("请勾选同意协议", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.tvAgreement);
        assertEquals("用户协议", shadowOf(a).getNextStartedActivity().getStringExtra("webView_title"));
        a.agreementCheckBox.setChecked(true);
        tap(a, R.id.tvOneKeyLogin);
        assertEquals("一键登录在此环境不可用", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.llLoginByPhone);
        assertEquals(LoginByPhoneActivity.class.getName(), nextStarted(a));
        // Each tap comes a second after the last; the fifth opens the environment dialog. Choosing
        // product stores the value and rebuilds the client with the product URL.
        for (int i = 0; i < 5; i++) tap(a, R.id.ivIcon);
        assertTrue(a.environmentDialog.isShow());
        a.environmentDialog.findViewById(R.id.tvProduct).performClick();
        assertEquals("ENVIRONMENT_PRODUCT", a.getPrefString("KEY_ENVIRONMENT", ""));
        assertEquals("https://prod.service.example/", ApiClient.getInstance().retrofit.baseUrl().toString());
    }

    @Test
    public void phoneLoginChecksSendsOnceAndTakesNewMemberToGender() throws Exception {
        StubServer.start();
        String mobile = "13910040001";
        LoginByPhoneActivity a = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        tap(a, R.id.tvGetCode);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Eleven digits starting with 12 fail the phone-format check once the protocol box is
        // ticked.
        type(a, R.id.etPhoneNum, "12345678901");
        ((CheckBox) a.findViewById(R.id.cbProtocol)).setChecked(true);
        tap(a, R.id.tvGetCode);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etPhoneNum, mobile);
        tap(a, R.id.tvGetCode);
        waitToast("验证码已发送");
        String code = StubServer.smsCode(mobile);
        // Counts toasts before a second send during the countdown. After 300 ms of real time,
        // neither the toast count nor the issued code has changed, and the button shows seconds
        // such as "59s".
        int toasts = ShadowToast.shownToastCount();
        tap(a, R.id.tvGetCode);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(code, StubServer.smsCode(mobile));
        assertTrue(a.getCodeButton.getText().toString().matches("\\d+s"));
        // Picks a wrong code that is sure to differ from the real one.
        type(a, R.id.etPhoneCode, code.equals("0000") ? "1111" : "0000");
        tap(a, R.id.tvLogin);
        waitToast("验证码错误");
        type(a, R.id.etPhoneCode, code);
        tap(a, R.id.tvLogin);
        // A member new to the server goes to gender selection; choosing female then leads to the
        // main screen.
        assertEquals(GenderSelectActivity.class.getName(), nextStarted(a));
        GenderSelectActivity g = Robolectric.buildActivity(GenderSelectActivity.class).setup().get();
        tap(g, R.id.ivFemale);
        assertEquals(MainActivity.class.getName(), nextStarted(g));
    }

    @Test
    public void fruitLoginNeedsAgreementThenLogsInToMain() throws Exception {
        StubServer.start();
        String mobile = "13910040002";
        // The code is requested directly from the server, so this screen never sends one itself.
        StubServer.post("sms-send", null, "mobile", mobile, "type", "0");
        LoginByPhoneFruitActivity a = Robolectric.buildActivity(LoginByPhoneFruitActivity.class).setup().get();
        type(a, R.id.etPhoneNum, mobile);
        type(a, R.id.etPhoneCode, StubServer.smsCode(mobile));
        tap(a, R.id.tvLogin);
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
        a.protocolCheckBox.setChecked(true);
        tap(a, R.id.tvLogin);
        assertEquals(MainActivity.class.getName(), nextStarted(a));
        // A server login stores MOBILE and a non-empty TOKEN.
        assertEquals(mobile, a.getPrefString("MOBILE", ""));
        assertTrue(!a.getPrefString("TOKEN", "").isEmpty());
    }

    @Test
    public void fruitSavedLoginSkipsServer() throws Exception {
        // No server is started here. A saved MOBILE that matches the typed one, together with
        // isFirstLogin false, reaches the main screen even with the made-up code 1234.
        LoginByPhoneFruitActivity a = Robolectric.buildActivity(LoginByPhoneFruitActivity.class).setup().get();
        a.putPrefString("MOBILE", "13910040003");
        a.putPrefBoolean("isFirstLogin", false);
        type(a, R.id.etPhoneNum, "13910040003");
        type(a, R.id.etPhoneCode, "1234");
        a.protocolCheckBox.setChecked(true);
        tap(a, R.id.tvLogin);
        assertEquals(MainActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void authCodeResendsAfterCountdownAndLogsReturningMemberIn() throws Exception {
        StubServer.start();
        String mobile = "13910040004";
        // loginAs makes this a returning member, then a second send issues the code used below.
        StubServer.loginAs(mobile);
        StubServer.post("sms-send", null, "mobile", mobile, "type", "0");
        String first = StubServer.smsCode(mobile);
        Intent intent = new Intent().putExtra("phoneNum", mobile);
        LoginByAuthCodeActivity a = Robolectric.buildActivity(LoginByAuthCodeActivity.class, intent).setup().get();
        // A tap straight after opening sends nothing, so the code is unchanged. Sixty seconds of
        // looper time then end the countdown and let the next tap send.
        tap(a, R.id.ll_next_step_container);
        assertEquals(first, StubServer.smsCode(mobile));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        tap(a, R.id.ll_next_step_container);
        waitToast("验证码已发送");
        String second = StubServer.smsCode(mobile);
        // Typing the code alone, with no further tap, logs in and closes this screen.
        type(a, R.id.cet_authCode, second);
        assertEquals(MainActivity.class.getName(), nextStarted(a));
        assertTrue(a.isFinishing());
    }
}
