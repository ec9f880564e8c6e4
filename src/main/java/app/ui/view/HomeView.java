/*
 * View contract for the home screen, which receives banners and recommended anchors and is told
 * when a request fails and when loading finishes.
 */
package app.ui.view;

import com.spring.sunflower.bean.BannerBean;
import com.spring.sunflower.bean.RecommendAnchorsBean;

import java.util.List;

import app.client.core.base.BaseView;

public interface HomeView extends BaseView {

    void showBanners(List<BannerBean.DatasBean> banners);

    void showRecommendAnchors(List<RecommendAnchorsBean.DatasBean> datasBeans);

    void onRequestError();

    void onLoadFinished();
}
