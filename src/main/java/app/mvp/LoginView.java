package app.mvp;

import app.client.core.base.BaseView;

/** What the login and bind-phone screens hear back; each overrides the ones it uses. */
public interface LoginView extends BaseView {
    default void onLoginResult(String loginStatus) {
    }

    default void onLoginSuccess() {
    }

    default void onBindSuccess() {
    }

    default void onEmptyEvent() {
    }
}
