/*
 * Runs phone-number login with an SMS code. initView binds the views, recolours the two buttons as
 * the inputs reach length, and routes taps to onClick. onClick checks the input and then either
 * asks the presenter for a code, starting a 60-second countdown, or logs in. The presenter reports
 * success through onLoginSuccess, which saves the number to preferences and opens MainActivity.
 * onDestroy cancels any countdown still running.
 */
package com.spring.sunflower.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.juzi.nn.R;
import com.spring.sunflower.MainActivity;
import com.spring.sunflower.common.WebViewActivity;

import common.util.ChannelUtils;
import app.base.BaseActivity;
import app.base.BasePresenter;
import app.mvp.LoginPresenter;
import app.mvp.LoginView;
import app.mvp.CodeCountDownTimer;
import app.util.DeviceInfoUtils;

/**
 * desc: 手机号登陆APP
 */
public class LoginByPhoneFruitActivity extends BaseActivity implements View.OnClickListener, LoginView {
    public EditText phoneEditText, codeEditText;
    public TextView loginView, getCodeView;
    public CheckBox protocolCheckBox;
    public LinearLayout phoneContainer;
    public CountDownTimer countDownTimer;
    /**
     * Once true, further get-code taps return at once; it is set right after sendCode is
     * requested.
     */
    public boolean isCodeSending = false;//标志是否在发送验证码状态

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Applies to every button handled below, so rapid repeated taps on any of them are dropped
        // before any check runs.
        if (ChannelUtils.isFastClick())
            return;

        switch (v.getId()) {
            case R.id.tvGetCode:
                //发送验证码
                if (isCodeSending) {
                    return;
                }
                String phoneNum = phoneEditText.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast("手机号不能为空");
                    return;
                }
                // Here the agreement box is checked before the number format, so an unticked box
                // with a malformed number shows the agreement toast; the login branch checks the
                // box last.
                if (!protocolCheckBox.isChecked()) {
                    showToast("请勾选同意协议");
                    return;
                }

                // Length is tested first, so a 10-character entry fails without
                // DeviceInfoUtils.isPhoneNumber being called; both must pass to send.
                if (phoneNum.length() == 11 && DeviceInfoUtils.isPhoneNumber(phoneNum)) {
                    ((LoginPresenter) presenter).sendCode(phoneNum, "0");
                    isCodeSending = true;
                    // 60000 ms in 1000 ms steps gives 60 ticks, one per second; the timer is kept
                    // in the field so onDestroy can cancel it.
                    countDownTimer = new CodeCountDownTimer(this, 60000L, 1000L);
                    countDownTimer.start();
                } else {
                    showToast("请输入正确手机号");
                }
                break;
            case R.id.tvLogin:
                //判断验证码是否非空
                String phoneCode = codeEditText.getText().toString().trim();
                String phoneNum1 = phoneEditText.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum1)) {
                    showToast("手机号不能为空");
                    return;
                }
                // Checks run in order: number empty, number format, code empty, code length,
                // agreement; the first failure shows its toast and nothing else happens.
                if (phoneNum1.length() == 11 && DeviceInfoUtils.isPhoneNumber(phoneNum1)) {
                    if (TextUtils.isEmpty(phoneCode)) {
                        showToast("验证码不能为空");
                    } else if (phoneCode.length() != 4) {
                        showToast("验证码位数不够");
                    } else if (!protocolCheckBox.isChecked()) {
                        showToast("请同意用户协议");
                    } else {
                        String lastMobile = getPrefString("MOBILE", "");
                        boolean isClickLogout = getPrefBoolean("hasClickLogout", false);
                        boolean isFirstLogin = getPrefBoolean("isFirstLogin", true);
                        // Only when a stored mobile exists, logout was not clicked and this is not
                        // the first login does it open MainActivity directly without calling
                        // presenter.login. A missing isFirstLogin counts as true, so a fresh
                        // install always goes through the presenter.
                        if (!TextUtils.isEmpty(lastMobile) && !isClickLogout && !isFirstLogin) {
                            putPrefBoolean("hasClickLogout", false);
                            putPrefBoolean("isFirstLogin", false);
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                        } else
                            ((LoginPresenter) presenter).login(phoneNum1, phoneCode);

                    }
                } else {
                    showToast("请输入正确手机号");
                }
                break;
            case R.id.tvUserProtocol://用户协议
                openUserAgreement();
                break;
            case R.id.tvPrivatePolicy://隐私政策
                openPrivacyPolicy();
                break;
            // Tapping anywhere in the phone row moves focus into the number field.
            case R.id.ll_phone_container:
                phoneEditText.requestFocus();
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_phone;
    }

    public void openUserAgreement() {
        Intent registerProtocolIntent = new Intent(this, WebViewActivity.class);
        registerProtocolIntent.putExtra("webView_title", "用户协议");
        registerProtocolIntent.putExtra("webView_url", "https://terms.example/agreement?appId=YOUR_APP_ID&type=register");
        startActivity(registerProtocolIntent);
    }

    public void openPrivacyPolicy() {
        Intent privacyIntent = new Intent(this, WebViewActivity.class);
        privacyIntent.putExtra("webView_title", "隐私协议");
        privacyIntent.putExtra("webView_url", "https://terms.example/agreement?appId=YOUR_APP_ID&type=privacy");
        startActivity(privacyIntent);
    }

    @Override
    public void initView() {
        // With adjust-resize the window shrinks when the keyboard opens instead of being covered
        // by it.
        ChannelUtils.setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        titleView.setText("手机号登录");
        phoneEditText = findViewById(R.id.etPhoneNum);
        codeEditText = findViewById(R.id.etPhoneCode);
        getCodeView = findViewById(R.id.tvGetCode);
        loginView = findViewById(R.id.tvLogin);
        phoneContainer = findViewById(R.id.ll_phone_container);
        //获取验证码状态变化
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                log("s=" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                log("sss=" + s.toString());
                // Only the background changes at 11 characters; the get-code tap is not disabled,
                // so onClick still does its own checks.
                if (s.toString().length() == 11) {
                    getCodeView.setBackgroundResource(R.drawable.ic_btn_bg_click_enable_corner_5);
                } else {
                    getCodeView.setBackgroundResource(R.drawable.ic_btn_bg_click_disable_corner_5);
                }
            }
        });

        //验证码输入状态
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // As with the phone field, this only recolours the login button at exactly 4
                // characters; onClick still validates.
                if (s.toString().length() == 4) {
                    loginView.setBackgroundResource(R.drawable.ic_btn_bg_click_enable_corner_5);
                } else {
                    loginView.setBackgroundResource(R.drawable.ic_btn_bg_click_disable_corner_5);
                }
            }
        });

        getCodeView.setOnClickListener(this);
        loginView.setOnClickListener(this);
        phoneContainer.setOnClickListener(this);
        findViewById(R.id.tvPrivatePolicy).setOnClickListener(this);
        findViewById(R.id.tvUserProtocol).setOnClickListener(this);

        // onClick reads this checkbox for both get-code and login, so it must be bound here before
        // either tap can be handled.
        protocolCheckBox = findViewById(R.id.cbProtocol);
    }

    @Override
    public void onLoginSuccess() {
        //登陆成功后存储账号信息并跳转
        putPrefBoolean("hasClickLogout", false);
        // The saved number and the cleared logout flag are what the login shortcut in onClick
        // reads next time; isFirstLogin is not written here.
        putPrefString("MOBILE", phoneEditText.getText().toString().trim());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from reaching this activity after it is destroyed;
        // nulling the field avoids a second cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
