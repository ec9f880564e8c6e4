/*
 * Collects a phone number and a four-digit code, checks them locally, and hands them to
 * LoginPresenter. sendCode asks for a code, login makes the final request, and results come back
 * through onLoginResult. The text watchers only swap button backgrounds by input length and never
 * block clicks, so onClick repeats the length checks itself. Each click first passes a fast-click
 * check. A code request starts a CodeCountDownTimer held in countDownTimer, which onDestroy
 * cancels.
 */
package com.spring.sunflower.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.juzi.nn.R;
import com.spring.sunflower.MainActivity;
import com.spring.sunflower.common.WebViewActivity;
import com.spring.sunflower.userinfo.GenderSelectActivity;

import app.base.BaseActivity;
import app.base.BasePresenter;
import app.mvp.LoginView;
import app.mvp.LoginPresenter;
import app.mvp.CodeCountDownTimer;
import app.util.DeviceInfoUtils;
import common.util.ChannelUtils;

/**
 * 手机号登录页面
 */
public class LoginByPhoneActivity extends BaseActivity implements View.OnClickListener, LoginView {

    public EditText phoneInput;
    public CheckBox protocolCheckBox;
    public EditText codeInput;
    public TextView getCodeButton, loginButton;
    public LinearLayout phoneContainer;
    public CountDownTimer countDownTimer;
    /**
     * Becomes true once a code request is sent. While it is true, further taps on the get-code
     * button return at once.
     */
    public boolean codeSending = false;

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_phone;
    }

    @Override
    public void initView() {
        ChannelUtils.setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        titleView.setText("手机号登录");
        phoneInput = findViewById(R.id.etPhoneNum);
        codeInput = findViewById(R.id.etPhoneCode);
        getCodeButton = findViewById(R.id.tvGetCode);
        loginButton = findViewById(R.id.tvLogin);
        phoneContainer = findViewById(R.id.ll_phone_container);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                log("s=" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                log("sss=" + s.toString());
                // The length is taken on the raw text before trimming, so spaces count here. For
                // example, "1380013800 " (10 digits plus a space) shows the enabled look, but the
                // click handler trims it and rejects it.
                if (s.toString().length() == 11) {
                    getCodeButton.setBackgroundResource(R.drawable.ic_btn_bg_click_enable_corner_5);
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.ic_btn_bg_click_disable_corner_5);
                }
            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only exactly 4 characters shows the enabled look. For example, 3 or 5 characters
                // shows the disabled drawable, but the button still accepts clicks.
                if (editable.toString().length() == 4) {
                    loginButton.setBackgroundResource(R.drawable.ic_btn_bg_click_enable_corner_5);

                } else {
                    loginButton.setBackgroundResource(R.drawable.ic_btn_bg_click_disable_corner_5);
                }
            }
        });
        getCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        phoneContainer.setOnClickListener(this);
        // These two links get this activity as their listener without being kept in fields;
        // onClick tells them apart by id.
        findViewById(R.id.tvPrivatePolicy).setOnClickListener(this);
        findViewById(R.id.tvUserProtocol).setOnClickListener(this);
        protocolCheckBox = findViewById(R.id.cbProtocol);
    }


    @Override
    public void onClick(View view) {
        // A rejected fast tap returns before any branch, including focus on the phone row and the
        // agreement links.
        if (ChannelUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.ll_phone_container:
                phoneInput.requestFocus();
                break;
            case R.id.tvUserProtocol:
                goUserAgreement();
                break;
            case R.id.tvPrivatePolicy:
                goPrivacyAgreement();
                break;
            case R.id.tvGetCode:
                //获取验证码
                if (codeSending) {
                    return;
                }
                // The checks stop at the first failure: empty number, then unticked agreement,
                // then length and format. For example, ten digits with the box ticked reach the
                // "请输入正确手机号" toast.
                String phoneNum = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast("手机号不能为空");
                } else if (!protocolCheckBox.isChecked()) {
                    showToast("请勾选同意协议");
                } else if (phoneNum.length() != 11 || !DeviceInfoUtils.isPhoneNumber(phoneNum)) {
                    showToast("请输入正确手机号");
                } else {
                    LoginPresenter presenter = (LoginPresenter) this.presenter;
                    presenter.sendCode(phoneNum, "0");
                    // The flag and timer are set right after sendCode is called, without waiting
                    // for its result.
                    codeSending = true;
                    // Runs 60000 ms with 1000 ms ticks, and this activity is passed to the timer.
                    countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
                    countDownTimer.start();
                }
                break;
            case R.id.tvLogin:
                //登录
                String code = codeInput.getText().toString().trim();
                String phone = phoneInput.getText().toString().trim();
                // Only the get-code branch checks the agreement box; this branch does not. The
                // checks here run in order: empty phone, phone length and format, empty code, then
                // a code that isn't exactly 4 characters.
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                } else if (phone.length() != 11 || !DeviceInfoUtils.isPhoneNumber(phone)) {
                    showToast("请输入正确手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                } else if (code.length() != 4) {
                    showToast("验证码位数不够");
                } else {
                    ((LoginPresenter) presenter).login(phone, code);
                }
                break;
        }
    }

    /**
     * 跳转到服务协议的webview
     */
    public void goUserAgreement() {
        Log.e(TAG, "goAgreement: ");
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webView_title", "用户协议");
        intent.putExtra("webView_url", "https://agreement.service.example/agreement?appId=com.juzi.nn&type=register");
        this.startActivity(intent);
    }

    /**
     * 跳转到隐私政策的webview
     */
    public void goPrivacyAgreement() {
        Log.e(TAG, "goPrivateAgreement: ");
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webView_title", "隐私协议");
        intent.putExtra("webView_url", "https://agreement.service.example/agreement?appId=com.juzi.nn&type=privacy");
        this.startActivity(intent);
    }

    @Override
    public void onLoginResult(String loginStatus) {
        // Status "0" opens gender selection and keeps this screen in the back stack. Any other
        // status opens the main screen and finishes this one.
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
        // Cancelling stops the timer's callbacks after destroy. The null check covers the case
        // where no code was ever requested, because countDownTimer is only set on a successful
        // get-code tap.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * This screen takes no action when this callback fires.
     */
    @Override
    public void onEmptyEvent() {
    }
}
