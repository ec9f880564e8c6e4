/*
 * Binds a phone number to the account using an SMS code. The get-code button validates an 11-digit
 * number, asks the presenter to send a code, sets codeSending and starts a 60-second
 * CodeCountDownTimer. The done button checks the number and a 4-digit code, asks for confirmation
 * in a dialog, and then asks the presenter to bind. onBindSuccess stores the number under the
 * MOBILE preference and closes the screen. The click handler and the text watcher share
 * codeSending, and onDestroy cancels the timer.
 */
package com.spring.sunflower.common;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.juzi.nn.R;

import app.util.DeviceInfoUtils;
import app.base.BaseActivity;
import app.base.BasePresenter;
import app.mvp.CodeCountDownTimer;
import app.mvp.LoginPresenter;
import app.mvp.LoginView;
import app.listener.ConfirmListener;

public class BindMobileActivity extends BaseActivity implements LoginView, View.OnClickListener {

    public EditText phoneEdit;
    public EditText codeEdit;
    public TextView getCodeView;
    public TextView doneView;

    public CountDownTimer codeTimer;
    /**
     * Set when a code request is sent. While it is true, further get-code taps return early and
     * the text watcher does not grey out the button.
     */
    public boolean codeSending = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView() {
        titleView.setText("绑定手机号");

        phoneEdit = findViewById(R.id.etPhone);
        codeEdit = findViewById(R.id.etPhoneCode);
        doneView = findViewById(R.id.tvDone);
        getCodeView = findViewById(R.id.tvGetCode);

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly 11 trimmed characters give the button the primary color. Any other
                // length turns it grey only when no code is pending, so a pending code keeps its
                // current color.
                if (phoneEdit.getText().toString().trim().length() == 11) {
                    getCodeView.setTextColor(ContextCompat.getColor(BindMobileActivity.this, R.color.colorPrimary));
                } else if (!codeSending) {
                    getCodeView.setTextColor(ContextCompat.getColor(BindMobileActivity.this, R.color.gray_4));
                }
            }
        });

        getCodeView.setOnClickListener(this);
        doneView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDone:
                String code = codeEdit.getText().toString().trim();
                String phone = phoneEdit.getText().toString().trim();
                // The checks run in order and only the first failing rule is reported; for
                // example, a valid 11-digit number with a 3-digit code gives the code-length
                // message.
                String errorTitle = "";
                if (TextUtils.isEmpty(phone)) {
                    errorTitle = "手机号不能为空";
                } else if (phone.length() != 11 || !DeviceInfoUtils.isPhoneNumber(phone)) {
                    errorTitle = "请输入正确手机号";
                } else if (TextUtils.isEmpty(code)) {
                    errorTitle = "验证码不能为空";
                } else if (code.length() != 4) {
                    errorTitle = "验证码位数不够";
                }
                if (!TextUtils.isEmpty(errorTitle)) {
                    showToast(errorTitle);
                } else {
                    showConfirmDialog("温馨提示",
                            "绑定手机号提示",
                            "请检查你要绑定的手机号，并确认是否要绑定该手机号",
                            "确定",
                            new ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    ((LoginPresenter)presenter).bindPhone(phone, code);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }

                break;
            case R.id.tvGetCode:
                if (codeSending) {
                    // Returning here skips all validation while a code is pending.
                    return;
                }
                String phoneNumber = phoneEdit.getText().toString().trim();
                // Reuses the errorTitle variable declared in the tvDone case, since all the cases
                // share the scope of the switch block.
                errorTitle = "";
                if (TextUtils.isEmpty(phoneNumber)) {
                    errorTitle = "手机号不能为空";
                } else if (phoneNumber.length() != 11 || !DeviceInfoUtils.isPhoneNumber(phoneNumber)) {
                    errorTitle = "请输入正确手机号";
                }

                if (!TextUtils.isEmpty(errorTitle)) {
                    showToast(errorTitle);
                } else {
                    ((LoginPresenter)presenter).sendCode(phoneNumber, "0");
                    // The flag and the timer are set right after the send call, without waiting
                    // for its result. The timer runs for 60000 ms with 1000 ms ticks.
                    codeSending = true;
                    codeTimer = new CodeCountDownTimer(this, 60 * 1000, 1000);
                    codeTimer.start();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindSuccess() {
        // The stored number is read from the input field when the success callback arrives.
        putPrefString("MOBILE", phoneEdit.getText().toString().trim());
        showToast("绑定成功");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from ticking after the screen has gone.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }
}
