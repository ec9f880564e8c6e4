/*
 * Observer for a member-detail request that passes the detail's datas object to the presenter's
 * AnchorDetailView.
 */
package app.ui.me;

import com.spring.sunflower.bean.AnchorDetailBean;

import app.base.BaseObserver;
import app.ui.view.AnchorDetailView;

/**
 * Shows the member's detail on the Me tab.
 */
public class MeInfoCallback extends BaseObserver<AnchorDetailBean> {

    public final MePresenter presenter;

    /**
     * view only goes to BaseObserver; results are shown through presenter.view instead.
     */
    public MeInfoCallback(MePresenter presenter, AnchorDetailView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AnchorDetailBean bean) {
        // Passes getDatas() on as it is, so the view receives null if the answer has no datas.
        presenter.view.showAnchorDetail(bean.getDatas());
    }
}
