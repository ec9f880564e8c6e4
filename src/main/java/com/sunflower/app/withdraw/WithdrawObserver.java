/*
 * An observer for a withdraw request. A successful reply calls onWithdrawSuccess on the
 * presenter's view without reading the body.
 */
package com.sunflower.app.withdraw;

import com.spring.sunflower.bean.BlackHasBean;

import app.base.BaseObserver;

public class WithdrawObserver extends BaseObserver<BlackHasBean> {
    public final WithdrawPresenter presenter;

    public WithdrawObserver(WithdrawPresenter presenter, WithdrawView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BlackHasBean bean) {
        presenter.view.onWithdrawSuccess();
    }
}
