/*
 * View contract for an anchor detail screen, which receives the anchor's detail record and a list
 * of banner entries.
 */
package app.ui.view;

import com.spring.sunflower.bean.AnchorDetailBean;
import com.spring.sunflower.bean.BannerBean;

import java.util.List;

import app.client.core.base.BaseView;

public interface AnchorDetailView extends BaseView {

    void showAnchorDetail(AnchorDetailBean.DatasBean datasBean);

    void showBanners(List<BannerBean.DatasBean> datasBeans);
}
