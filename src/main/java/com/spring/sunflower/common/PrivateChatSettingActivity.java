package com.spring.sunflower.common;

import com.juzi.nn.R;

import app.base.BaseCoreActivity;

/**
 * Private chat settings (opened from the Me tab).
 */
public class PrivateChatSettingActivity extends BaseCoreActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        titleView.setText(R.string.title_chat_setting);
    }
}
