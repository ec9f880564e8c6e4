/*
 * Settings screen that wires three rows, each opening its own activity through openActivity.
 */
package com.spring.sunflower.common;

import com.juzi.nn.R;

import app.base.BaseCoreActivity;

/**
 * Rows to bind a mobile, about and account deletion.
 */
public class SettingActivity extends BaseCoreActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        titleView.setText("设置");
        // The ids must exist in activity_setting. If one is missing, findViewById returns null and
        // setting its listener throws.
        findViewById(R.id.rlBindMobile).setOnClickListener(v -> openActivity(BindMobileActivity.class));
        findViewById(R.id.rlAbout).setOnClickListener(v -> openActivity(AboutActivity.class));
        findViewById(R.id.rlAccountOff).setOnClickListener(v -> openActivity(AccountOffActivity.class));
    }
}
