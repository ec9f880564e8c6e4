/*
 * Runs the account-cancellation screen. Two tips are filled with the app name, and a 60-second
 * timer starts at once while the button shows a disabled background. Once the lock is released,
 * tapping the button opens a notice dialog whose confirm sends the delete-account request through
 * the presenter, with AccountOffCallback receiving the result. On deletion, onAccountDeleted signs
 * the analytics profile off, stops location, resets the API client, empties the activity stack
 * list, clears login state and goes to login.
 */
package com.spring.sunflower.common;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.juzi.nn.R;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.spring.sunflower.dialog.NoticeDialog;
import com.umeng.analytics.MobclickAgent;

import app.base.ActivityStack;
import app.base.BaseActivity;
import app.base.BasePresenter;
import app.base.NoticeContentListener;
import app.listener.ConfirmListener;
import app.mvp.AccountOffCallback;
import app.mvp.AccountOffPresenter;
import app.mvp.AccountOffTimer;
import app.mvp.AccountOffView;
import app.net.ApiClient;
import app.util.DeviceInfoUtils;
import app.util.LocationHelper;

public class AccountOffActivity extends BaseActivity implements AccountOffView {

    public TextView secondsText;
    public LinearLayout offAccountLayout;

    public TextView tipOneView;
    public TextView tipTwoView;

    /**
     * Kept so that onDestroy can cancel it; otherwise the countdown would keep ticking after the
     * screen closes.
     */
    public CountDownTimer offTimer;
    /**
     * The click handler opens the confirm dialog only while this is false. initView sets it to
     * true before the timer starts, and the timer's end clears it.
     */
    public boolean confirmLocked = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_off;
    }

    @Override
    public BasePresenter createPresenter() {
        return new AccountOffPresenter(this);
    }

    @Override
    public void initView() {
        titleView.setText("账号注销");
        secondsText = findViewById(R.id.tvSeconds);
        offAccountLayout = findViewById(R.id.llOffAccount);

        tipOneView = findViewById(R.id.tvOne);
        tipTwoView = findViewById(R.id.tvTwo);

        // Both tip resources are format patterns, and their placeholder receives the app name.
        tipOneView.setText(String.format(getText(R.string.account_off_tip_2).toString(), DeviceInfoUtils.getAppName(AccountOffActivity.this)));
        tipTwoView.setText(String.format(getText(R.string.account_off_tip_4).toString(), DeviceInfoUtils.getAppName(AccountOffActivity.this)));

        offAccountLayout.setBackground(getDrawable(R.drawable.ic_btn_bg_click_disable));
        offAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountOffActivity activity = AccountOffActivity.this;
                if (!confirmLocked) {
                    ConfirmListener listener = new ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // createPresenter always returns an AccountOffPresenter, so this cast
                            // holds. The request is registered through addDisposable.
                            AccountOffPresenter accountOffPresenter = (AccountOffPresenter) presenter;
                            accountOffPresenter.addDisposable(ApiClient.getInstance().getApiService().deleteAccount(),
                                    new AccountOffCallback(accountOffPresenter, accountOffPresenter.view));
                        }

                        @Override
                        public void onCancel() {

                        }
                    };
                    NoticeDialog dialog = new NoticeDialog(activity, listener);
                    dialog.setOnCreateViewListener(new NoticeContentListener(activity, dialog, "账号注销结果",
                            "您的账号将不再会被任何人看到，并且所有信息将会被删除"));
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
                    // Back presses and outside touches are both turned off for this popup.
                    popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
                    dialog.popupInfo = popupInfo;
                    dialog.show();
                    dialog.setHeadTitle("账号注销提示");
                }

            }
        });
        confirmLocked = true;
        secondsText.setVisibility(View.VISIBLE);
        // A 60000 ms countdown that ticks every 1000 ms, which gives about sixty ticks.
        offTimer = new AccountOffTimer(this, 60 * 1000, 1000);
        offTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (offTimer != null) {
            offTimer.cancel();
            offTimer = null;
        }
    }

    @Override
    public void onAccountDeleted() {
        showToast("注销成功");
        // Local state is cleared before goToLogin. The activity stack list is only emptied here;
        // the activities in it are not finished by this code.
        MobclickAgent.onProfileSignOff();
        LocationHelper.getInstance(this).stopLocation();
        ApiClient.resetInstance();
        ActivityStack.activities.clear();
        clearLoginState();
        goToLogin();
    }
}
