package com.sunflower.app.withdraw;

import com.spring.sunflower.bean.AccountMoneyBean;

import app.base.BaseObserver;

/** Hands the account's balance, Alipay account and name to the screen. */
public class AccountMoneyObserver extends BaseObserver<AccountMoneyBean> {
    public final WithdrawPresenter presenter;

    public AccountMoneyObserver(WithdrawPresenter presenter, WithdrawView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AccountMoneyBean bean) {
        presenter.view.onAccountMoney(bean.getDatas());
    }
}
