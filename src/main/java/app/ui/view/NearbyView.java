/*
 * View contract for the nearby list, which receives entries, an empty-state signal and refresh
 * completion.
 */
package app.ui.view;

import com.spring.sunflower.bean.NearbyBean;

import java.util.List;

import app.client.core.base.BaseView;

public interface NearbyView extends BaseView {
    void onRefreshDone();
    void showNearby(List<NearbyBean.DatasBean> datasBeans);
    void showEmpty();
}
