/*
 * Shows the code-entry step for the number passed in the "phoneNum" extra. A 60-second countdown
 * starts as soon as the view is built, and the resend control can send a new code and restart it
 * only after the countdown ends. When CodeEditText reports a finished entry, the number and code
 * go to LoginPresenter.login, and the result arrives in onLoginResult. onDestroy cancels the timer
 * so its callbacks stop touching views once the activity is gone.
 */
package com.spring.sunflower.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.juzi.nn.R;
import com.spring.sunflower.MainActivity;
import com.spring.sunflower.userinfo.GenderSelectActivity;
import com.spring.sunflower.widget.CodeEditText;

import app.base.BaseActivity;
import app.base.BasePresenter;
import app.mvp.LoginPresenter;
import app.mvp.LoginView;

/**
 * 登录确认验证码
 */
public class LoginByAuthCodeActivity extends BaseActivity implements LoginView, CodeEditText.OnTextFinishListener, View.OnClickListener {

    public CodeEditText codeInput;
    /**
     * Null when the starting intent has no such extra; it is passed as is to both sendCode and
     * login.
     */
    public String phoneNum;

    public TextView resendText, secondsText;
    public LinearLayout nextStepContainer;
    public CountDownTimer countDownTimer;
    /**
     * True while a countdown runs, which blocks resending. Only onFinish clears it, and
     * startCountDown sets it again.
     */
    public boolean countingDown = true;

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_auth_code;
    }

    @Override
    public void initView() {
        codeInput = findViewById(R.id.cet_authCode);
        codeInput.setOnTextFinishListener(this);
        phoneNum = getIntent().getStringExtra("phoneNum");
        resendText = findViewById(R.id.tvReSendSMS);
        secondsText = findViewById(R.id.tvSeconds);
        nextStepContainer = findViewById(R.id.ll_next_step_container);
        nextStepContainer.setOnClickListener(this);
        startCountDown();
    }

    public void startCountDown() {
        countingDown = true;
        secondsText.setVisibility(View.VISIBLE);
        resendText.setTextColor(ContextCompat.getColor(this, R.color.white_alpha_50));
        // Runs 60000 ms with 1000 ms ticks. The integer division in onTick floors, so 59800 ms
        // left shows as "59s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                secondsText.setText(String.valueOf(millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                countingDown = false;
                secondsText.setVisibility(View.GONE);
                // Opaque white marks the resend text as active again after the 50% alpha color.
                resendText.setTextColor(Color.WHITE);
            }
        }.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_next_step_container: // 发送验证码
                // Clicks during the countdown are ignored. After it ends, a click sends a code
                // with type "0" and starts a fresh 60-second wait.
                if (!countingDown) {
                    LoginPresenter presenter = (LoginPresenter) this.presenter;
                    presenter.sendCode(phoneNum, "0");
                    startCountDown();
                }
                break;
        }
    }

    @Override
    public void onTextFinish(String code) {
        ((LoginPresenter) presenter).login(phoneNum, code);
    }

    @Override
    public void onLoginResult(String loginStatus) {
        // Status "0" opens gender selection and leaves this screen in the back stack. Any other
        // status, null included, opens the main screen and finishes this one.
        if ("0".equals(loginStatus)) {
            startActivity(new Intent(this, GenderSelectActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from updating views after destroy, and nulling the
        // field makes a repeated call skip this block.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
