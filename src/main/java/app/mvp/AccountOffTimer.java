/*
 * Countdown on the account-deletion screen that shows the seconds left, then unlocks and restyles
 * the delete button.
 */
package app.mvp;

import android.os.CountDownTimer;
import android.view.View;

import com.juzi.nn.R;
import com.spring.sunflower.common.AccountOffActivity;

/**
 * Shows the seconds left; at the end it hides them and enables the delete button.
 */
public class AccountOffTimer extends CountDownTimer {

    public final AccountOffActivity activity;

    public AccountOffTimer(AccountOffActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds rounded down: 59500 ms left shows "(59s)".
        activity.secondsText.setText("(" + millisUntilFinished / 1000 + "s)");
    }

    @Override
    public void onFinish() {
        // Clearing confirmLocked lets the delete button act; the new background shows it as
        // enabled.
        activity.confirmLocked = false;
        activity.secondsText.setVisibility(View.GONE);
        activity.offAccountLayout.setBackground(activity.getDrawable(R.drawable.ic_btn_bg_click_enable));
    }
}
