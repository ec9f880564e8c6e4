/*
 * Observer for a banner request that hands the banner list to the MePresenter's view.
 */
package app.ui.me;

import com.spring.sunflower.bean.BannerBean;

import app.base.BaseObserver;

/**
 * Shows the banners on the Me tab.
 */
public class MeRequestCallback extends BaseObserver<BannerBean> {

    public final MePresenter presenter;

    public MeRequestCallback(MePresenter presenter) {
        // BaseObserver gets the presenter's own view, so both point at the same view.
        super(presenter.view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BannerBean bean) {
        presenter.view.showBanners(bean.getDatas());
    }
}
