/*
 * Requests one page of bills and hands its list to the view.
 */
package app.mvp;

import com.spring.sunflower.bean.BillBean;

import app.base.BaseObserver;
import app.base.BasePresenter;

/** Loads one page of the member's bills into the view. */
public class BillPresenter extends BasePresenter {
    public final BillView view;

    public BillPresenter(BillView view) {
        super(view);
        this.view = view;
    }

    /**
     * The page index is sent as a string.
     */
    public void loadBills(String pageIndex) {
        addDisposable(apiService.queryBills(pageIndex), new BaseObserver<BillBean>(view) {
            @Override
            public void onSuccess(BillBean bean) {
                // Uses the outer BillView field, because the inherited view field is only a
                // BaseView.
                BillPresenter.this.view.showBillList(bean.getDatas());
            }
        });
    }
}
