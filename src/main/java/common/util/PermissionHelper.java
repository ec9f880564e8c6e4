/*
 * Collects permission names, then requests them all at once with request code 1 and stores itself
 * in the static pending slot. onResult takes that slot, clears it, splits the answer into granted
 * and denied names and calls the callback. Only one request is tracked: a second request before
 * the answer replaces the first, whose callback is then never called.
 */
package common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions; BaseCoreActivity.onRequestPermissionsResult hands the answer to
 * the pending request through onResult.
 */
public class PermissionHelper {

    public static PermissionHelper pending;
    public final Activity activity;
    public final List<String> permissions = new ArrayList<>();
    public PermissionCallback callback;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public void request(PermissionCallback callback) {
        this.callback = callback;
        pending = this;
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), 1);
    }

    public static void onResult(String[] permissions, int[] grantResults) {
        PermissionHelper helper = pending;
        if (helper == null) {
            return;
        }
        pending = null;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A name with no matching grant result counts as denied. For example, three names with
            // two results makes the third denied.
            boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permissions[i]);
        }
        // Both callbacks can run for one answer. With one name granted and one denied,
        // onPermissionResult gets allGranted false and then onDenied runs.
        if (!granted.isEmpty()) {
            helper.callback.onPermissionResult(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // alwaysDenied is judged from the first denied name only.
            helper.callback.onDenied(denied,
                    !ActivityCompat.shouldShowRequestPermissionRationale(helper.activity, denied.get(0)));
        }
    }
}
