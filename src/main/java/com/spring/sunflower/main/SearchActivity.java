/*
 * Search screen that supplies only its layout and a SearchPresenter bound to itself as the
 * SimpleView; initView sets nothing up.
 */
package com.spring.sunflower.main;

import com.juzi.nn.R;

import app.base.BaseActivity;
import app.base.BasePresenter;
import app.ui.view.SimpleView;
import app.shared.core.search.presenter.SearchPresenter;

/**
 * desc: 搜索界面
 */
public class SearchActivity extends BaseActivity implements SimpleView {
    @Override
    public BasePresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {

    }
}
