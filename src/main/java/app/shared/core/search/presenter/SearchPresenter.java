package app.shared.core.search.presenter;

import app.base.BasePresenter;
import app.client.core.base.BaseView;

/**
 * The search screen's presenter; the screen sends no request yet.
 */
public class SearchPresenter extends BasePresenter {

    public SearchPresenter(BaseView view) {
        super(view);
    }
}
