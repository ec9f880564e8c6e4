/*
 * A screen with two images, each saving a sex code to the member profile through one updateMember
 * call. Only a successful reply opens MainActivity and finishes this screen, so Back does not
 * return here afterwards.
 */
package com.spring.sunflower.userinfo;

import com.juzi.nn.R;
import com.spring.sunflower.MainActivity;
import com.spring.sunflower.bean.UserInfoUpdateBean;

import java.util.Collections;

import app.base.BaseActivity;
import app.base.BaseObserver;
import app.base.BasePresenter;

/** A new member picks a gender ("1" male, "2" female); once saved, on to the main screen. */
public class GenderSelectActivity extends BaseActivity {

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gender_select;
    }

    @Override
    public void initView() {
        titleView.setText("选择性别");
        findViewById(R.id.ivMale).setOnClickListener(v -> saveGender("1"));
        findViewById(R.id.ivFemale).setOnClickListener(v -> saveGender("2"));
    }

    /**
     * Sends a one-entry map of "sex" to the code. Only onSuccess is overridden here, so on any
     * other outcome the screen simply stays open.
     */
    public void saveGender(String sex) {
        presenter.addDisposable(presenter.apiService.updateMember(Collections.singletonMap("sex", sex)),
                new BaseObserver<UserInfoUpdateBean>(this) {
                    @Override
                    public void onSuccess(UserInfoUpdateBean bean) {
                        openActivity(MainActivity.class);
                        finish();
                    }
                });
    }
}
