package com.spring.sunflower.userinfo;

import com.juzi.nn.R;

import app.base.BaseCoreActivity;

/**
 * The authentication centre (opened from the Me tab).
 */
public class AuthCenterActivity extends BaseCoreActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        titleView.setText(R.string.title_auth_center);
    }
}
