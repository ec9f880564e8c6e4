/*
 * Plain page that sets a fixed title and shows the member id passed in the TARGET_ID intent extra.
 */
package com.spring.sunflower.anchor;

import android.widget.TextView;

import com.juzi.nn.R;

import app.base.BaseCoreActivity;

/**
 * A member's page, for the member TARGET_ID.
 */
public class PersonalDetailActivity extends BaseCoreActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        titleView.setText("个人主页");
        TextView contentText = findViewById(R.id.tv_content);
        // If the extra is absent, getStringExtra returns null and the concatenation prints "null".
        contentText.setText("ID：" + getIntent().getStringExtra("TARGET_ID"));
    }
}
