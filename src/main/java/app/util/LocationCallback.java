/*
 * Used by LocationHelper as the client callback. It copies fields c and d of the result, and
 * fields d and c of its v object, into a string map keyed latitude, longitude, city and province,
 * then hands the map to the helper's listener. With no listener set, the result is dropped.
 */
package app.util;

import java.util.HashMap;

public class LocationCallback extends k.e.d.c {
    public final LocationHelper helper;

    public LocationCallback(LocationHelper helper) {
        this.helper = helper;
    }
    @Override
    public void a(k.e.d.d location) {
        HashMap<String, String> params = new HashMap<>();
        k.e.d.b bean = location.v;

        String city = bean.d;
        String province = bean.c;
        params.put("latitude",String.valueOf(location.c));
        params.put("longitude",String.valueOf(location.d));
        params.put("city",city);
        params.put("province",province);

        LocationHelper.LocationListener listener = helper.listener;
        if (listener!=null){
            listener.onLocationSuccess(params);
        }
    }

}
