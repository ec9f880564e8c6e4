/*
 * The bills screen, given each loaded page's list.
 */
package app.mvp;

import com.spring.sunflower.bean.BillBean;

import java.util.List;

import app.client.core.base.BaseView;

public interface BillView extends BaseView {
    void showBillList(List<BillBean.DatasBean> bills);
}
