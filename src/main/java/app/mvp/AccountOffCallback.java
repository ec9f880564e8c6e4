package app.mvp;

import com.spring.sunflower.bean.CommonBean;

import app.base.BaseObserver;

/**
 * The answer to the account delete request: on success the view hears onAccountDeleted.
 */
public class AccountOffCallback extends BaseObserver<CommonBean> {

    public final AccountOffView view;

    public AccountOffCallback(AccountOffPresenter presenter, AccountOffView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        view.onAccountDeleted();
    }
}
