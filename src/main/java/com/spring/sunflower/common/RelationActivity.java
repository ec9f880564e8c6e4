/*
 * Plain screen whose title is chosen from the relationTabPos intent extra.
 */
package com.spring.sunflower.common;

import com.juzi.nn.R;

import app.base.BaseCoreActivity;

/**
 * The member's relations: relationTabPos 0 the followed, 1 the fans.
 */
public class RelationActivity extends BaseCoreActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        // Any value other than 1, including a missing extra that defaults to 0, gives the first
        // title.
        titleView.setText(getIntent().getIntExtra("relationTabPos", 0) == 1 ? "粉丝" : "关注");
    }
}
