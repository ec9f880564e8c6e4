/*
 * Drives the withdraw screen against the stub backend, reaching it through the wallet's withdraw
 * row with a balance stored in preferences. The tests cover the withdraw-all amount, the order of
 * field checks, the SMS code and confirm-dialog flow, the once-per-day limit, and binding a phone
 * when none is stored. Every test logs in a freshly generated mobile. Each asynchronous step is
 * awaited with waitFor, which advances the main looper while network replies arrive on other
 * threads.
 */
package com.spring.sunflower.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.juzi.nn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import lib.prefs.PrefsManager;
import testutil.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest {

    @Before
    public void setUp() throws Exception {
        PrefsManager.instance = null;
        // Launches the stub server, or reuses the one already running in this JVM, and repoints
        // ApiClient at it before any screen is built.
        StubServer.start();
    }

    static String newMobile() {
        // Appends eight zero-padded digits, taken from the microsecond clock modulo 100000000, to
        // "138", giving an 11-digit number. For example, 123456 µs gives "13800123456". Each test
        // thus most likely starts as a member the server has not seen.
        return "138" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds. Each round advances main-looper time by 50 ms so posted and
        // delayed callbacks run, then sleeps 50 ms of real time so network threads can answer,
        // giving roughly 10 s in all.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Fails the test if the condition is still false once the rounds run out.
        assertTrue(condition.getAsBoolean());
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the screen as the wallet's withdraw row does and waits for the balance. */
    static WithDrawActivity open(String balance) throws Exception {
        // MY_MONEY must be written before the wallet is built, because the wallet shows it as its
        // balance, as checked on the next line.
        PrefsManager.getInstance().preferences.edit().putString("MY_MONEY", balance).commit();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        assertEquals(balance, ((TextView) wallet.findViewById(R.id.tvBalance)).getText().toString());
        wallet.findViewById(R.id.tvWithdraw).performClick();
        // Reuses the intent the wallet itself started, so the withdraw screen gets whatever extras
        // the wallet passes.
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        WithDrawActivity a = Robolectric.buildActivity(WithDrawActivity.class, intent).setup().get();
        // The screen fills its money view asynchronously, so this waits until it shows the same
        // balance.
        waitFor(() -> balance.equals(a.getMoneyView().getText().toString()));
        return a;
    }

    /**
     * Overwrites all four inputs on every call; passing an empty string clears a field.
     */
    static void fill(WithDrawActivity a, String amount, String account, String code, String name) {
        a.getWithdrawInput().setText(amount);
        a.getAliPayAccountInput().setText(account);
        a.getMPhoneCodeInput().setText(code);
        a.getRealNameInput().setText(name);
    }

    @Test
    public void withdrawAllCodeConfirmOncePerDay() throws Exception {
        String mobile = newMobile();
        StubServer.loginAs(mobile);
        WithDrawActivity a = open("1280");
        a.getWithdrawAllView().performClick();
        // With a 1280 balance, withdraw-all fills 1250 rather than the whole balance.
        assertEquals("1250", a.getWithdrawInput().getText().toString());
        fill(a, "1250", "pay@example.com", "", "张三");
        a.getGetCodeView().performClick();
        waitForToast("验证码已发送");
        a.getMPhoneCodeInput().setText(StubServer.smsCode(mobile));
        // Done opens a confirm dialog; only its positive button sends the request.
        a.getDoneView().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("申请成功，已为您提交审核");
        assertTrue(a.isFinishing());

        // Reopens for the same member, who has already withdrawn today. With 30 the withdraw-all
        // tap is refused. Done with an empty amount then reports the daily limit instead of the
        // empty-amount message, so the daily check runs before the field checks.
        WithDrawActivity again = open("30");
        again.getWithdrawAllView().performClick();
        assertEquals("可提现金额低于50元，无法提现", ShadowToast.getTextOfLatestToast());
        fill(again, "", "pay@example.com", "", "张三");
        again.getDoneView().performClick();
        assertEquals("今日提现次数已用完", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fieldChecksAndAccountForms() throws Exception {
        StubServer.loginAs(newMobile());
        WithDrawActivity a = open("1280");
        // Rows are amount, account, code, name and the expected toast. Each row fixes one more
        // field than the last, which shows the checks run in this order: amount, account, code,
        // name, then the amount's value, then the account's format.
        String[][] cases = {
                {"", "", "", "", "提现金额不能为空"},
                {"100", "", "", "", "支付宝账号不能为空"},
                {"100", "pay@example.com", "", "", "验证码不能为空"},
                {"100", "pay@example.com", "1234", "", "姓名不能为空"},
                {"120", "pay@example.com", "1234", "张三", "填写提现金额错误，请查看《提现规则》"},
                {".", "pay@example.com", "1234", "张三", "填写提现金额错误，请查看《提现规则》"},
                {"100", "pay-example", "1234", "张三", "支付宝账号不是有效格式"}};
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2], c[3]);
            a.getDoneView().performClick();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // Both an email with a dot and an 11-digit phone number pass as Alipay accounts and reach
        // the confirm dialog. Each dialog is dismissed so that the next latest dialog is a new
        // one.
        for (String account : new String[]{"pay.name@example.com", "13912345678"}) {
            fill(a, "100", account, "1234", "张三");
            a.getDoneView().performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(confirm instanceof AlertDialog && confirm.isShowing());
            confirm.dismiss();
        }
    }

    @Test
    public void noValidPhoneOpensBindDialog() throws Exception {
        StubServer.loginAs(newMobile());
        // Blanking MOBILE after login makes the get-code tap open the bind dialog instead of
        // sending a code.
        PrefsManager.getInstance().preferences.edit().putString("MOBILE", "").commit();
        WithDrawActivity a = open("1280");
        fill(a, "100", "pay@example.com", "", "张三");
        a.getGetCodeView().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Swaps the prefix so the bound number differs from the one used to log in.
        String bound = newMobile().replaceFirst("^138", "139");
        ((EditText) dialog.findViewById(R.id.etPhone)).setText(bound);
        dialog.findViewById(R.id.tvGetCode).performClick();
        waitForToast("验证码已发送");
        ((EditText) dialog.findViewById(R.id.etCode)).setText(StubServer.smsCode(bound));
        dialog.findViewById(R.id.tvBind).performClick();
        waitForToast("绑定手机号成功");
        assertFalse(dialog.isShowing());
        // After a successful bind the dialog closes and the screen's phone takes the new number.
        assertEquals(bound, a.getPhone());
    }
}
