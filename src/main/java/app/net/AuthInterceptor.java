/*
 * Attaches app, device and user identification headers to every outgoing request before passing it
 * on down the OkHttp chain.
 */
package app.net;

import android.os.Build;

import app.base.AppContext;
import app.util.DeviceInfoUtils;

import com.blankj.utilcode.util.DeviceUtils;

import java.io.IOException;

import common.util.ChannelUtils;
import lib.prefs.PrefsManager;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    /**
     * The ApiClient argument is not used.
     */
    public AuthInterceptor(ApiClient apiClient) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader appends, so a header the request already carries, such as Content-Type, gains
        // a second value rather than being replaced.
        Request.Builder builder = request.newBuilder();
        builder.addHeader("appId", AppContext.context.getPackageName());
        builder.addHeader("osType", "1");
        builder.addHeader("macId", DeviceInfoUtils.getMacAddress(AppContext.context));
        builder.addHeader("version", String.valueOf(DeviceInfoUtils.getVersionCode(AppContext.context)));
        builder.addHeader("Content-Type", "application/json");
        // Token and user id are read from preferences on every request, so a newly stored value
        // applies to the next call; when a value is absent, the header is sent empty.
        String token = PrefsManager.getInstance().preferences.getString("TOKEN", "");
        builder.addHeader("token", token);
        builder.addHeader("market", ChannelUtils.getChannel(AppContext.context));
        builder.addHeader("MID", PrefsManager.getInstance().preferences.getString("USERID", ""));
        // cached device id, loaded from preferences or generated on first use
        String deviceId = DeviceUtils.getUniqueDeviceId("");
        builder.addHeader("deviceId", deviceId);
        builder.addHeader("User_Agent", Build.MODEL);
        builder.addHeader("isEncrypt", "yes");
        return chain.proceed(builder.build());
    }
}
