/*
 * Plain screen on the shared plain layout that only sets a fixed title text.
 */
package com.spring.sunflower.common;

import com.juzi.nn.R;

import app.base.BaseCoreActivity;

public class FeedbackActivity extends BaseCoreActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        titleView.setText("意见反馈");
    }
}
