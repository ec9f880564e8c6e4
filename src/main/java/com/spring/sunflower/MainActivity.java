package com.spring.sunflower;

import com.juzi.nn.R;

import app.base.BaseCoreActivity;

public class MainActivity extends BaseCoreActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        titleView.setText("首页");
    }
}
