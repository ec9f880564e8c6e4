package common.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.spring.sunflower.conversation.beauty.model.BeautyInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.base.AppContext;

/**
 * Small helpers shared by the screens: channel, sizes, click guard, window and file access.
 */
public class ChannelUtils {

    /** Taps closer together than this are taken as one. */
    public static final long FAST_CLICK_MS = 500;

    public static long lastClickTime;

    public static SharedPreferences sharedPreferences;

    /** True when this tap follows the last one within FAST_CLICK_MS. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    /** Sets how the window makes room for the soft keyboard (a WindowManager.LayoutParams SOFT_INPUT_* mode). */
    public static void setSoftInputMode(Activity activity, int softInputMode) {
        activity.getWindow().setSoftInputMode(softInputMode);
    }

    /** The market channel the build names in the manifest's UMENG_CHANNEL meta-data. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The text of an asset file, or "" when it can't be read. */
    public static String readAssetFile(String name) {
        try (InputStream in = AppContext.context.getAssets().open(name)) {
            return readAll(in);
        } catch (IOException e) {
            return "";
        }
    }

    /** The text of a file, or "" when it can't be read. */
    public static String readFileAsString(String filePath) {
        try (InputStream in = new FileInputStream(filePath)) {
            return readAll(in);
        } catch (IOException e) {
            return "";
        }
    }

    /** Writes text to dir/fileName, creating dir; false when it fails. */
    public static boolean writeStringToFile(String text, String dir, String fileName) {
        File folder = new File(dir);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static BeautyInfo parseBeautyInfo(String json) {
        return new Gson().fromJson(json, BeautyInfo.class);
    }
}
