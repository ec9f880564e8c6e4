package com.sunflower.app.withdraw;

import com.spring.sunflower.bean.AccountMoneyBean;

import app.client.core.base.BaseView;

/** The withdraw screen as its presenter and observers see it. */
public interface WithdrawView extends BaseView {
    void onAccountMoney(AccountMoneyBean.DatasBean datas);

    void onWithdrawSuccess();

    void onBindPhoneSuccess();
}
