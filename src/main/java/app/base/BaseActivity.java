package app.base;

import android.os.Bundle;

/**
 * A screen with a presenter, created before initView runs and detached when the screen goes.
 */
public abstract class BaseActivity extends BaseCoreActivity {

    public BasePresenter presenter;

    public abstract BasePresenter createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
