/*
 * Countdown for a get-code view that shows the whole seconds left on each tick. When it finishes
 * it puts back the view's original text and runs a callback. The screen-specific constructors pick
 * each screen's view and the flag that the callback clears.
 */
package app.mvp;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.spring.sunflower.common.BindMobileActivity;
import com.spring.sunflower.login.LoginByPhoneActivity;
import com.spring.sunflower.login.LoginByPhoneFruitActivity;

/** Shows the seconds left on a screen's get-code view; at the end restores it and lets the screen send again. */
public class CodeCountDownTimer extends CountDownTimer {

    public final TextView codeView;
    public final CharSequence codeText;
    public final Runnable onDone;

    public CodeCountDownTimer(LoginByPhoneActivity activity, long millis, long interval) {
        // The callback sets codeSending to false when the countdown ends, which allows another
        // send.
        this(activity.getCodeButton, () -> activity.codeSending = false, millis, interval);
    }

    public CodeCountDownTimer(LoginByPhoneFruitActivity activity, long millis, long interval) {
        this(activity.getCodeView, () -> activity.isCodeSending = false, millis, interval);
    }

    public CodeCountDownTimer(BindMobileActivity activity, long millis, long interval) {
        this(activity.getCodeView, () -> activity.codeSending = false, millis, interval);
    }

    public CodeCountDownTimer(TextView codeView, Runnable onDone, long millis, long interval) {
        super(millis, interval);
        this.codeView = codeView;
        // The text is captured at construction, so the timer must be built before the view shows a
        // count.
        this.codeText = codeView.getText();
        this.onDone = onDone;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds rounded down: 59999 ms left shows "59s".
        codeView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        codeView.setText(codeText);
        onDone.run();
    }
}
