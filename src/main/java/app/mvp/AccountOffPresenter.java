/*
 * Presenter for the account-deletion screen; it sends no request of its own.
 */
package app.mvp;

import app.base.BasePresenter;

public class AccountOffPresenter extends BasePresenter {

    public final AccountOffView view;

    public AccountOffPresenter(AccountOffView view) {
        super(view);
        this.view = view;
    }
}
