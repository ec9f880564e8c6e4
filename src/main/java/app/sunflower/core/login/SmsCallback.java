package app.sunflower.core.login;

import com.spring.sunflower.bean.AuthCodeBean;

import app.base.BaseObserver;
import app.mvp.LoginPresenter;

/** The answer to an SMS code request: the screen says the code is on its way. */
public class SmsCallback extends BaseObserver<AuthCodeBean> {

    public SmsCallback(LoginPresenter presenter) {
        super(presenter.view);
    }

    @Override
    public void onSuccess(AuthCodeBean bean) {
        view.showToast("验证码已发送");
    }
}
