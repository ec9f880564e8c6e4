/*
 * An observer for a send-code request whose success only shows the code-sent toast on the given
 * view.
 */
package com.sunflower.app.withdraw;

import com.spring.sunflower.bean.AuthCodeBean;

import app.base.BaseObserver;
import app.client.core.base.BaseView;

public class AuthCodeObserver extends BaseObserver<AuthCodeBean> {
    public AuthCodeObserver(BaseView view) {
        super(view);
    }

    @Override
    public void onSuccess(AuthCodeBean bean) {
        view.showToast("验证码已发送");
    }
}
