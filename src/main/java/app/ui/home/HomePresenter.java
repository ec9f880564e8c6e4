/*
 * Sends the Discover page's two requests through apiService and routes each answer to the HomeView
 * it was built with. Banner answers report success only. Anchor pages also report errors and
 * completion, so the view can roll back its page and stop its spinners.
 */
package app.ui.home;

import com.spring.sunflower.bean.BannerBean;
import com.spring.sunflower.bean.RecommendAnchorsBean;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.ui.view.HomeView;

/**
 * Loads the Discover page: the banners and the recommended anchors a page at a time.
 */
public class HomePresenter extends BasePresenter {

    public final HomeView view;

    public HomePresenter(HomeView view) {
        super(view);
        this.view = view;
    }

    public void loadBanners() {
        // No error or completion override here, so a failed banner request leaves pageIndex and
        // the spinners untouched.
        addDisposable(apiService.queryBanners(), new BaseObserver<BannerBean>(view) {
            @Override
            public void onSuccess(BannerBean bean) {
                HomePresenter.this.view.showBanners(bean.getDatas());
            }
        });
    }

    public void loadRecommendAnchors(int pageIndex) {
        // The page number is sent as a decimal string, for example 2 becomes "2".
        addDisposable(apiService.queryRecommendedAnchors(String.valueOf(pageIndex)),
                new BaseObserver<RecommendAnchorsBean>(view) {
                    @Override
                    public void onSuccess(RecommendAnchorsBean bean) {
                        HomePresenter.this.view.showRecommendAnchors(bean.getDatas());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own error handling runs first, then the view rolls back
                        // its page and stops its spinners.
                        super.onError(e);
                        HomePresenter.this.view.onRequestError();
                    }

                    @Override
                    public void onComplete() {
                        // Overridden only to end the spinners; the rows were already delivered in
                        // onSuccess.
                        HomePresenter.this.view.onLoadFinished();
                    }
                });
    }
}
