/*
 * Keeps one helper that starts and stops a location client and forwards its results to listener
 * through LocationCallback. startLocation builds the client lazily, attaches a fresh callback and
 * sends message 1 to the client's g. stopLocation sends message 2 and detaches the callback.
 */
package app.util;

import android.content.Context;

import java.util.HashMap;

public class LocationHelper {

    public static LocationHelper instance;
    public k.e.d.h_2 locationClient;
    public static Context context;

    public static LocationHelper getInstance(Context context1) {
        // Overwritten on every call, even when the helper already exists. Only the value held at
        // the first startLocation builds the client.
        context = context1;
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    public void startLocation() {
        // 创建定位客户端，注册回调并开始定位
        if (locationClient == null) locationClient = new k.e.d.h_2(context);
        locationClient.z = new LocationCallback(this);
        locationClient.v = false;
        locationClient.g.obtainMessage(1).sendToTarget();
    }

    public void stopLocation() {
        if (locationClient == null) return;
        // 停止定位客户端
        locationClient.v = true;
        locationClient.g.obtainMessage(2).sendToTarget();
        locationClient.z = null;
    }

    /**
     * Read when each result arrives, so it can be set or changed after startLocation.
     */
    public LocationListener listener;
    public interface LocationListener {
        void onLocationSuccess(HashMap<String, String> params);
    }
}
