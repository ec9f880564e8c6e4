/*
 * A BasePresenter that also keeps its view typed as WithdrawView, so the withdraw observers can
 * call its callbacks.
 */
package com.sunflower.app.withdraw;

import app.base.BasePresenter;

public class WithdrawPresenter extends BasePresenter {
    public final WithdrawView view;

    public WithdrawPresenter(WithdrawView view) {
        super(view);
        this.view = view;
    }
}
