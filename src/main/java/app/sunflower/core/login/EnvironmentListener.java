package app.sunflower.core.login;

import com.spring.sunflower.login.LoginActivity;

import app.config.ApiConstants;
import app.net.ApiClient;

/** Applies the environment picked in the login screen's dialog: stored, and the server address follows. */
public class EnvironmentListener {

    public final LoginActivity activity;

    public EnvironmentListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onChoose(String environment) {
        activity.environment = environment;
        activity.putPrefString("KEY_ENVIRONMENT", environment);
        ApiConstants.baseUrl = environment.equals("ENVIRONMENT_PRODUCT") ?
                "https://prod.service.example/" : "https://test.service.example/";
        ApiClient.resetInstance();
    }
}
