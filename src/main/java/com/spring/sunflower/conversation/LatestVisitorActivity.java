package com.spring.sunflower.conversation;

import com.juzi.nn.R;

import app.base.BaseCoreActivity;

/**
 * Who visited the member (opened from the Me tab).
 */
public class LatestVisitorActivity extends BaseCoreActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        titleView.setText(R.string.title_visitor);
    }
}
