/*
 * Requests one page of nearby anchors and hands the answer to the NearbyView. A null or empty list
 * goes to showEmpty, and any other list goes to showNearby. Both error and completion call
 * onRefreshDone, so the pull-down spinner stops either way.
 */
package app.ui.home;

import com.spring.sunflower.bean.NearbyBean;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.ui.view.NearbyView;

/**
 * Loads the nearby anchors; an empty answer shows the empty view.
 */
public class NearbyPresenter extends BasePresenter {

    public final NearbyView view;

    public NearbyPresenter(NearbyView view) {
        super(view);
        this.view = view;
    }

    public void loadNearby(int pageIndex) {
        addDisposable(apiService.queryNearbyAnchors(pageIndex), new BaseObserver<NearbyBean>(view) {
            @Override
            public void onSuccess(NearbyBean bean) {
                // The null check runs first, so isEmpty is never called on a null list.
                if (bean.getDatas() == null || bean.getDatas().isEmpty()) {
                    NearbyPresenter.this.view.showEmpty();
                } else {
                    NearbyPresenter.this.view.showNearby(bean.getDatas());
                }
            }

            @Override
            public void onError(Throwable e) {
                // BaseObserver's handling runs before the spinner is stopped.
                super.onError(e);
                NearbyPresenter.this.view.onRefreshDone();
            }

            @Override
            public void onComplete() {
                NearbyPresenter.this.view.onRefreshDone();
            }
        });
    }
}
