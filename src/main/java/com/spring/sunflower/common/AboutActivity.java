/*
 * Shows the about screen, with rows for the user agreement, the privacy agreement and feedback,
 * plus two hidden tap counters. Taps on the title reveal the install channel. Enough taps on the
 * logo set the switchEnvironmentDialogShow preference and reveal a toggle row. The toggle writes
 * that same preference, and turning it off hides its row and zeroes the logo counter. initView and
 * the three listeners keep the preference, the row's visibility and the toggle state in step with
 * each other.
 */
package com.spring.sunflower.common;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.juzi.nn.R;
import com.spring.sunflower.widget.ToggleView;

import common.util.ChannelUtils;
import app.base.BaseCoreActivity;

public class AboutActivity extends BaseCoreActivity implements View.OnClickListener {

    public RelativeLayout agreementLayout;
    public RelativeLayout privateAgreementLayout;
    public RelativeLayout reportLayout;

    public RelativeLayout toggleLayout;
    public ToggleView toggleView;
    public ImageView logoView;
    public String channel;

    /**
     * Counted per activity instance, so it starts at zero each time the screen opens, and turning
     * the toggle off zeroes it again.
     */
    public int logoClickCount = 0;
    public int titleClickCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        titleView.setText("关于我们");

        agreementLayout = findViewById(R.id.rlAgreement);
        privateAgreementLayout = findViewById(R.id.rlPrivateAgreement);
        reportLayout = findViewById(R.id.rlReport);

        toggleLayout = findViewById(R.id.rlToggle);
        logoView = findViewById(R.id.ivLogo);
        toggleView = findViewById(R.id.toggle);
        channel = ChannelUtils.getChannel(this);

        agreementLayout.setOnClickListener(this);
        privateAgreementLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);

        // The toggle starts unchecked. Only a stored true preference shows the row and checks it;
        // otherwise the row keeps whatever visibility the layout gives it.
        toggleView.setDelayChecked(false);
        boolean switchEnvironmentDialogShow = getPrefBoolean("switchEnvironmentDialogShow", false);
        if (switchEnvironmentDialogShow) {
            toggleLayout.setVisibility(View.VISIBLE);
            toggleView.setChecked(true);
        }

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titleClickCount++;
                if (titleClickCount >= 16) {
                    showToast("your channel is " + channel);
                    // Dropping back to 10 rather than 0 makes the channel toast reappear on every
                    // sixth tap after the first sixteen.
                    titleClickCount = 10;
                }
            }
        });

        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read again on every tap, because the toggle listener can change the preference
                // while the screen is open.
                boolean switchEnable = getPrefBoolean("switchEnvironmentDialogShow", false);
                logoClickCount++;
                // Taps 16 to 19 show a countdown; for example, the 17th tap reports 3 remaining.
                // From the 20th tap on, the preference is set unless it already is, and the
                // counter keeps growing.
                if (logoClickCount >= 16 && logoClickCount < 20) {
                    if (switchEnable) {
                        showToast("你已开启切换环境模式");
                    } else {
                        showToast("剩余" + (20 - logoClickCount) + "次即可开启切换环境模式");
                    }
                } else if (logoClickCount >= 20) {
                    if (switchEnable) {
                        showToast("你已开启切换环境模式");
                    } else {
                        showToast("你已开启切换环境模式，下次登录可切换环境");
                        putPrefBoolean("switchEnvironmentDialogShow", true);
                        toggleLayout.setVisibility(View.VISIBLE);
                        toggleView.setChecked(true);
                    }
                }

            }
        });

        toggleView.setOnToggleClickListener(new ToggleView.OnToggleClickListener() {
            @Override
            public void onToggleClick(boolean check) {
                if (check) {
                    putPrefBoolean("switchEnvironmentDialogShow", true);
                } else {
                    putPrefBoolean("switchEnvironmentDialogShow", false);
                    toggleLayout.setVisibility(View.GONE);
                    logoClickCount = 0;
                }
                // Applies the new state to the view after the preference has been written.
                toggleView.setChecked(check);
            }
        });

    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // Handles only the three rows registered in initView. The two agreement rows open the same
        // web view screen with a title extra and a URL extra, and the URLs differ only in their
        // type query parameter.
        switch (view.getId()) {
            case R.id.rlAgreement:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webView_title","用户协议");
                intent.putExtra("webView_url","https://agreement.example/agreement?appId=com.example.app&type=register");
                startActivity(intent);
                break;
            case R.id.rlPrivateAgreement:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webView_title","隐私协议");
                intent.putExtra("webView_url","https://agreement.example/agreement?appId=com.example.app&type=privacy");
                startActivity(intent);
                break;
            case R.id.rlReport:
                openActivity(FeedbackActivity.class);
                break;
            default:
                break;
        }
    }
}
