/*
 * Presenter behind the login screens: it requests SMS codes, logs in with a code and binds a phone
 * number. Each request body is a small map built by phoneAnd. A successful login stores the
 * session in preferences before the view is told.
 */
package app.mvp;

import com.spring.sunflower.bean.BlackHasBean;
import com.spring.sunflower.bean.LoginByAuthCodeBean;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.sunflower.core.login.SmsCallback;
import lib.prefs.PrefsManager;

/** SMS code, login by code and phone binding for the login screens. */
public class LoginPresenter extends BasePresenter {

    public final LoginView view;

    public LoginPresenter(LoginView view) {
        super(view);
        this.view = view;
    }

    /**
     * phoneAnd("p", "code", "1234") gives {mobile=p, code=1234}.
     */
    public static Map<String, String> phoneAnd(String phone, String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put(key, value);
        return map;
    }

    public void sendCode(String phone, String type) {
        // SmsCallback reports success through this presenter's view.
        addDisposable(apiService.sendSmsCode(phoneAnd(phone, "type", type)), new SmsCallback(this));
    }

    public void login(String phone, String code) {
        addDisposable(apiService.loginByAuthCode(phoneAnd(phone, "code", code)), new BaseObserver<LoginByAuthCodeBean>(view) {
            @Override
            public void onSuccess(LoginByAuthCodeBean bean) {
                LoginByAuthCodeBean.DatasBean datas = bean.getDatas();
                // Everything is written before the view callbacks run, so they can read TOKEN and
                // USERID, though apply() finishes the disk write asynchronously.
                PrefsManager.getInstance().preferences.edit().putString("TOKEN", datas.getToken())
                        .putString("USERID", datas.getMemberId()).putString("NICKNAME", datas.getNickname())
                        .putString("MOBILE", datas.getMobile()).apply();
                // onLoginResult gets the server's login status first, then onLoginSuccess runs.
                LoginPresenter.this.view.onLoginResult(datas.getLoginStatus());
                LoginPresenter.this.view.onLoginSuccess();
            }
        });
    }

    public void bindPhone(String phone, String code) {
        addDisposable(apiService.bindMobile(phoneAnd(phone, "code", code)), new BaseObserver<BlackHasBean>(view) {
            @Override
            public void onSuccess(BlackHasBean bean) {
                // The response body is not used; success alone is reported.
                LoginPresenter.this.view.onBindSuccess();
            }
        });
    }
}
