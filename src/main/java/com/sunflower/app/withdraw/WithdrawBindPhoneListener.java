/*
 * Connects BindPhoneDialog to the withdraw screen's presenter. The code request sends the phone
 * with type "0" to sendSmsCode and reports through AuthCodeObserver. The bind request calls
 * bindMobileByCode, then closes the dialog and tells the view. Both methods cast the activity's
 * presenter to WithdrawPresenter, so the activity must create one.
 */
package com.sunflower.app.withdraw;

import com.spring.sunflower.bean.BlackHasBean;
import com.spring.sunflower.common.WithDrawActivity;
import com.spring.sunflower.dialog.BindPhoneDialog;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseObserver;

/** The bind dialog on the withdraw screen: sends the code, then binds the phone on the server. */
public class WithdrawBindPhoneListener implements BindPhoneDialog.OnBindPhoneListener {
    public final WithDrawActivity activity;

    public WithdrawBindPhoneListener(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetCode(String phone) {
        WithdrawPresenter presenter = (WithdrawPresenter) activity.presenter;
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", "0");
        presenter.addDisposable(presenter.apiService.sendSmsCode(map), new AuthCodeObserver(presenter.view));
    }

    @Override
    public void onBind(BindPhoneDialog dialog, String phone, String code) {
        // The phone is stored on the activity before the server answers, so it is set even if
        // binding does not succeed.
        activity.setBoundPhone(phone);
        WithdrawPresenter presenter = (WithdrawPresenter) activity.presenter;
        presenter.addDisposable(presenter.apiService.bindMobileByCode(phone, code), new BaseObserver<BlackHasBean>(presenter.view) {
            @Override
            public void onSuccess(BlackHasBean bean) {
                dialog.dismiss();
                presenter.view.onBindPhoneSuccess();
            }
        });
    }
}
