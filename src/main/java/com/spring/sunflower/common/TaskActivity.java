package com.spring.sunflower.common;

import com.juzi.nn.R;

import app.base.BaseCoreActivity;

/**
 * The task centre (opened from the Me tab).
 */
public class TaskActivity extends BaseCoreActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        titleView.setText(R.string.title_task);
    }
}
