// Stand-in for the location SDK's client (device SDK, kept under its scrambled name): while started (message 1)
// it hands listener z the platform LocationManager's last known fix every 2 s; v = stopped, message 2 stops.
package k.e.d;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

public class h_2 {
    public boolean v;
    public c z;
    public final Handler g;

    public h_2(final Context context) {
        g = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message m) {
                removeMessages(1);
                if (m.what != 1 || v || z == null) return;
                d fix = lastFix(context);
                if (fix != null) z.a(fix);
                sendEmptyMessageDelayed(1, 2000);
            }
        };
    }

    static d lastFix(Context context) {
        LocationManager lm = context.getSystemService(LocationManager.class);
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            Location l = lm.getLastKnownLocation(p);
            if (l == null) continue;
            d fix = new d();
            fix.c = l.getLatitude();
            fix.d = l.getLongitude();
            try {
                List<Address> a = new Geocoder(context).getFromLocation(fix.c, fix.d, 1);
                if (a != null && !a.isEmpty()) {
                    fix.v.c = a.get(0).getAdminArea();
                    fix.v.d = a.get(0).getLocality();
                }
            } catch (Exception ignored) {
            }
            return fix;
        }
        return null;
    }
}
