package app.net;

import android.os.Build;

import app.core.AppContext;
import app.util.DeviceInfoUtils;

import k.f.a.c.c;
import k.f.a.c.j_2;
import k.f.a.c.v;
import k.m.a.f;

import p.HttpUrl;
import p.Interceptor;
import p.Request;
import p.Response;

public class AuthInterceptor implements Interceptor {

    public AuthInterceptor(ApiClient apiClient) {
    }

    @Override
    public Response intercept(Chain chain) {
        Request request = chain.request();
        HttpUrl httpUrl = request.b;
        Request.Builder builder = new Request.Builder(request);
        builder.a("appId", AppContext.context.getPackageName());
        builder.a("osType", "1");
        builder.a("macId", DeviceInfoUtils.getMacAddress(AppContext.context));
        builder.a("version", String.valueOf(DeviceInfoUtils.getVersionCode(AppContext.context)));
        builder.a("Content-Type", "application/json");
        String token = j_2.a().a.getString("TOKEN", "");
        builder.a("token", token);
        builder.a("market", f.E(AppContext.context));
        builder.a("MID", j_2.a().a.getString("USERID", ""));
        // cached device id, loaded from preferences or generated on first use
        String deviceId;
        if (c.a_4 == null) {
            synchronized (c.class) {
                if (c.a_4 == null) {
                    String savedUdid = v.c().a.getString("KEY_UDID", null);
                    if (savedUdid != null) {
                        c.a_4 = savedUdid;
                        deviceId = c.a_4;
                    } else {
                        deviceId = c.a("");
                    }
                } else {
                    deviceId = c.a_4;
                }
            }
        } else {
            deviceId = c.a_4;
        }
        builder.a("deviceId", deviceId);
        builder.a("User_Agent", Build.MODEL);
        builder.a("isEncrypt", "yes");
        String msg = "appid=" + AppContext.context.getPackageName() + ",macID=" + DeviceInfoUtils.getMacAddress(AppContext.context) + ",token=" + token;
        return chain.proceed(builder.b());
    }
}
