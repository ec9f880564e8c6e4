package app.ui.me;

import app.base.BasePresenter;
import app.ui.view.AnchorDetailView;

/**
 * The Me tab's presenter; MeInfoCallback and MeRequestCallback hand its answers to the tab.
 */
public class MePresenter extends BasePresenter {

    public final AnchorDetailView view;

    public MePresenter(AnchorDetailView view) {
        super(view);
        this.view = view;
    }
}
