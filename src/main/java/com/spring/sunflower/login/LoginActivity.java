/*
 * Builds the login entry screen. initView reads the stored user id and environment from
 * preferences, binds views and click handlers, runs three guarded setup blocks on the one-key
 * login client, then points the shared API base URL at production or test and saves the
 * environment back. Clicks go through onClick, which drops taps the fast-click check rejects.
 * Phone login and one-key login both need the agreement box ticked, while the two agreement links
 * open a web view either way. The presenter reports back through onLoginResult, which picks the
 * next screen from the status and closes this one.
 */
package com.spring.sunflower.login;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.juzi.nn.R;
import com.spring.sunflower.MainActivity;
import com.spring.sunflower.common.WebViewActivity;
import com.spring.sunflower.dialog.EnvironmentChoiceDialog;
import com.spring.sunflower.userinfo.GenderSelectActivity;

import java.util.concurrent.Executors;

import app.config.ApiConstants;
import app.net.ApiClient;
import app.base.BaseActivity;
import app.base.BasePresenter;
import app.mvp.LoginView;
import app.sunflower.core.login.EnvironmentListener;
import app.mvp.LoginPresenter;
import app.util.EmptyCallbackImpl;
import app.util.StatusBarUtils;
import common.util.ChannelUtils;
import k.f.a.c.f;
import k.i.a.e.g_2;
import k.i.a.e.j_2;
import k.i.a.h.o_2;
import k.i.a.h.w;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements LoginView, View.OnClickListener {

    /**
     * Read from preferences in initView, where an empty string stands for no stored id.
     */
    public String userId;
    /**
     * Stored environment key, defaulting to "ENVIRONMENT_PRODUCT" when none is saved. It picks the
     * API base URL at the end of initView and is then written back unchanged.
     */
    public String environment;
    public TextView phoneLoginText;
    public LinearLayout phoneLoginContainer;
    public TextView oneKeyLoginText;
    public CheckBox agreementCheckBox;
    public TextView agreementText, privateAgreementText;
    public ImageView logoView;
    /**
     * Counts logo taps for the activity's lifetime and is never reset. Because the test is == 5,
     * only the fifth tap opens the environment dialog, and the sixth and later taps do nothing.
     */
    public int clickCount = 0;
    /**
     * Built on the fifth logo tap, with an EnvironmentListener bound to this activity.
     */
    public EnvironmentChoiceDialog environmentDialog;

    @Override
    public BasePresenter createPresenter() {
        // Passes this activity as the LoginView, so login outcomes come back to onLoginResult.
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

        userId = getPrefString("USERID", "");
        environment = getPrefString("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT");

        logoView = findViewById(R.id.ivIcon);
        phoneLoginText = findViewById(R.id.tvLoginByPhone);
        phoneLoginContainer = findViewById(R.id.llLoginByPhone);
        oneKeyLoginText = findViewById(R.id.tvOneKeyLogin);
        agreementCheckBox = findViewById(R.id.checkBox);
        agreementText = findViewById(R.id.tvAgreement);
        privateAgreementText = findViewById(R.id.tvPrivateAgreement);
        StatusBarUtils.setTransparentStatusBar(this);
        // Both this::onClick and this reach the same onClick method, so the agreement links also
        // go through the fast-click check there.
        agreementText.setOnClickListener(this::onClick);
        privateAgreementText.setOnClickListener(this::onClick);
        phoneLoginText.setOnClickListener(this);
        oneKeyLoginText.setOnClickListener(this);
        phoneLoginContainer.setOnClickListener(this);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 连续点击图标5次弹出环境切换框
                clickCount++;
                if (clickCount == 5) {
                    environmentDialog = new EnvironmentChoiceDialog(LoginActivity.this, new EnvironmentListener(LoginActivity.this));
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
                    // With this set false, a tap outside the dialog doesn't close it.
                    popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
                    // The popup settings are assigned to the view before show() is called on it.
                    environmentDialog.popupInfo = popupInfo;
                    environmentDialog.show();
                }
            }
        });

        // 初始化一键登录SDK
        k.i.a.a.a();
        EmptyCallbackImpl initListener = new EmptyCallbackImpl();
        g_2 initClient = g_2.a();
        Context applicationContext = getApplicationContext();
        // Any exception in this block is printed and swallowed, so initView still goes on to the
        // listener, UI configuration and environment steps.
        try {
            initClient.a_4 = initListener;
            initClient.l = applicationContext;
            k.i.a.d.r = 0;
            if (f.A(1, applicationContext)) {
                f.L(applicationContext);
                f.d(applicationContext);
                // The executor is made only when the field is still null, so one set by an earlier
                // run is reused.
                if (initClient.n == null) {
                    initClient.n = Executors.newSingleThreadExecutor();
                }
                initClient.d(applicationContext, "YOUR_APP_ID");
                j_2 initTask = new j_2(initClient, 1);
                // getAndSet(true) returns the previous flag, so the task is queued only when the
                // flag was false. Once it is true, later runs of initView skip execute.
                if (!k.i.a.d.y.getAndSet(true)) {
                    initClient.n.execute(initTask);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置授权监听并检查所需权限
        k.i.a.a.a();
        k.i.a.g.c authListener = new k.i.a.g.c() {};
        g_2 listenerClient = g_2.a();
        try {
            listenerClient.b = authListener;
            w tokenManager = w.a();
            tokenManager.a_4 = listenerClient.l;
            tokenManager.c_3 = listenerClient.m;
            tokenManager.b = 0;
            if (f.A(2, listenerClient.l)) {
                listenerClient.c(2, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
                String[] permissions = {"android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.CHANGE_NETWORK_STATE", "android.permission.CHANGE_WIFI_STATE",
                        "android.permission.READ_PHONE_STATE"};
                Context permissionContext = listenerClient.l;
                int index = 0;
                // The first permission whose check throws ends the loop, so the permissions after
                // it are not checked.
                while (index < permissions.length) {
                    try {
                        f.B(permissionContext, permissions[index]);
                        index++;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A failure here is printed and swallowed, so the UI configuration below still runs.
            e.printStackTrace();
        }

        // 授权页界面配置
        k.i.a.a.a();
        k.i.a.h.c.a uiConfigBuilder = new k.i.a.h.c.a();
        uiConfigBuilder.p0 = getResources().getDrawable(R.drawable.ic_btn_bg_click_enable);
        uiConfigBuilder.v0 = getResources().getDrawable(R.drawable.ic_checkbox_checked);
        uiConfigBuilder.u0 = getResources().getDrawable(R.drawable.ic_checkbox_unchecked);
        uiConfigBuilder.W0 = 20;
        uiConfigBuilder.X0 = 20;
        uiConfigBuilder.c1 = 10;
        uiConfigBuilder.d1 = -1;
        uiConfigBuilder.Y0 = 0;
        uiConfigBuilder.a1 = 0;
        uiConfigBuilder.Z0 = 0;
        uiConfigBuilder.b1 = 2;
        uiConfigBuilder.y = getResources().getDrawable(R.drawable.ic_back_material_dark);
        uiConfigBuilder.z = 10;
        uiConfigBuilder.v1 = ContextCompat.getColor(this, R.color.colorPrimary);
        uiConfigBuilder.e = ContextCompat.getColor(this, R.color.colorPrimary);
        uiConfigBuilder.w1 = ContextCompat.getColor(this, R.color.white);
        uiConfigBuilder.A1 = getResources().getDrawable(R.drawable.ic_back_material_light);
        uiConfigBuilder.B1 = 10;
        uiConfigBuilder.S0 = ContextCompat.getColor(this, R.color.gray_4);
        uiConfigBuilder.T0 = ContextCompat.getColor(this, R.color.colorPrimary);
        // uiConfig is built only after every builder field above is set, then stored on the client
        // with h and g cleared to null.
        k.i.a.h.c uiConfig = uiConfigBuilder.a();
        g_2 configClient = g_2.a();
        configClient.f_3 = uiConfig;
        configClient.h = null;
        configClient.g = null;

        // Only the exact string "ENVIRONMENT_PRODUCT" selects the production URL. Any other stored
        // value selects test. The field is static and the client is rebuilt on it, so every later
        // request in the process uses it.
        ApiConstants.baseUrl = environment.equals("ENVIRONMENT_PRODUCT") ?
            "https://prod.service.example/" : "https://test.service.example/";
        ApiClient.resetInstance();

        // Writing the value back means that a missing preference is saved as "ENVIRONMENT_PRODUCT"
        // after the first launch.
        putPrefString("KEY_ENVIRONMENT", environment);
    }

    /**
     * Parses msg as a JSON object and toasts its innerDesc string. For example, {"innerDesc":"x"}
     * shows x, {"code":1} shows nothing, and malformed text is printed and ignored. It takes the
     * activity as a parameter because it is static.
     */
    public static void showInnerDesc(LoginActivity activity, String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            if (jsonObject.has("innerDesc")) {
                activity.showToast(jsonObject.getString("innerDesc"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that ChannelUtils judges too quick return before the switch, so they are dropped
        // for every button handled here.
        if (ChannelUtils.isFastClick()) return;

        // Ids without a case fall through with no action. The logo has its own listener and never
        // reaches this method.
        switch (view.getId()) {
            case R.id.llLoginByPhone:
            case R.id.tvLoginByPhone:
                //登录
                if (agreementCheckBox.isChecked()) {
                    openActivity(LoginByPhoneActivity.class);
                } else {
                    showToast("请勾选同意协议");
                }
                break;
            case R.id.tvAgreement: //用户协议
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webView_title", "用户协议");
                intent.putExtra("webView_url", "https://agreement.service.example/agreement?appId=com.juzi.nn&type=register");
                this.startActivity(intent);
                break;
            case R.id.tvPrivateAgreement: //隐私协议
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("webView_title", "隐私协议");
                intent2.putExtra("webView_url", "https://agreement.service.example/agreement?appId=com.juzi.nn&type=privacy");
                this.startActivity(intent2);
                break;
            case R.id.tvOneKeyLogin:
                //一键登录
                if (agreementCheckBox.isChecked()) {
                    k.i.a.a.a();
                    // The two callbacks are anonymous subclasses that add no code of their own.
                    k.i.a.g.g_2 loginCallback = new k.i.a.g.g_2() {};
                    k.i.a.g.f tokenCallback = new k.i.a.g.f() {};
                    g_2 loginClient = g_2.a();
                    try {
                        // k_3 and both callbacks are assigned before the f.A(3, ...) test, so they
                        // stay on the client even when that test is false.
                        loginClient.k_3 = true;
                        loginClient.c = loginCallback;
                        loginClient.d_3 = tokenCallback;
                        if (f.A(3, loginClient.l)) {
                            o_2.a().g();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("请勾选同意协议");
                }
                break;
        }
    }

    @Override
    public void onLoginResult(String loginStatus) {
        // Only a status of exactly "0" opens gender selection. Any other value, null included,
        // opens the main screen, and "0".equals(...) cannot throw on null. This activity finishes
        // in both cases.
        startActivity("0".equals(loginStatus) ?
            new Intent(this, GenderSelectActivity.class) : new Intent(this, MainActivity.class));
        finish();
    }
}
