/*
 * Static helpers that read device and app facts and format small values. getMacAddress tries the
 * Wi-Fi service first, then scans network interfaces through bytesToMac, then falls back to the
 * build serial, and returns the address with its colons removed. isVerified leaves its preferences
 * object in the shared ChannelUtils.sharedPreferences field. The other methods stand alone:
 * package-manager lookups, a minutes:seconds formatter and a phone-number pattern check.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import common.util.ChannelUtils;

/**
 * 设备信息
 */
public class DeviceInfoUtils {

    /**
     * Returns true only when the stored isVerify value is exactly "1"; a missing key reads as ""
     * and gives false. Each call rebinds the shared ChannelUtils.sharedPreferences field to this
     * preferences file.
     */
    public static boolean isVerified(Context context) {
        ChannelUtils.sharedPreferences = context.getSharedPreferences("isVerify", Context.MODE_PRIVATE);
        return ChannelUtils.sharedPreferences.getString("isVerify", "").equals("1");
    }

    /**
     * 获取mac地址
     * @param context
     * @return
     */
    public static String getMacAddress(Context context) {
        String macAddress= "";
        //如果sdk版本小于6.0
        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.M) {
            // The Wi-Fi info is read only below Android 6.0. A null info or a null address leaves
            // macAddress empty, so the interface scan below runs.
            WifiManager wifiMan = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            if (wifiInfo != null && wifiInfo.getMacAddress() != null) {
                macAddress = wifiInfo.getMacAddress();
            }
        }

        if (TextUtils.isEmpty(macAddress)) {
            try {
                Enumeration<NetworkInterface> interfaces = NetworkInterface
                        .getNetworkInterfaces();
                // Stops at the first interface named wlan0 or eth0, whichever the enumeration
                // yields first, and skips every other name.
                while (interfaces.hasMoreElements()) {
                    NetworkInterface iF = interfaces.nextElement();
                    String name = iF.getDisplayName();
                    if (name == null) {
                        continue;
                    }
                    // 如果是wlan0则是手机Mac地址
                    if (name.equals("wlan0")) {
                        // getHardwareAddress can return null. bytesToMac then fails inside its own
                        // try and returns "", which leads to the serial fallback below.
                        byte[] addr = iF.getHardwareAddress();
                        macAddress = bytesToMac(addr);
                        // Pads a leading single-digit group, so "0:1a:..." becomes "00:1a:...".
                        if (macAddress != null && macAddress.startsWith("0:")) {
                            macAddress = "0" + macAddress;
                        }
                        break;
                        //电视mac
                    } else if (name.equals("eth0")) {
                        byte[] addr = iF.getHardwareAddress();
                        macAddress = bytesToMac(addr);
                        if (macAddress != null && macAddress.startsWith("0:")) {
                            macAddress = "0" + macAddress;
                        }
                        break;
                    }
                }
            } catch (SocketException e1) {
                e1.printStackTrace();
            }

            // Used when no interface matched, when the matched one gave no address, or when the
            // interface list threw a SocketException.
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = Build.SERIAL;
            }
        }

        // For example, "a4:5e:60:0b:1c:2d" becomes "a45e600b1c2d".
        macAddress = macAddress.replaceAll(":", "");
        return   macAddress  ;
    }



    /**
     * byte转为String
     * @param bytes
     * @return
     */
    public static String bytesToMac(byte[] bytes) {
        // Builds lower-case hex pairs joined by ":". An empty array gives "", and any exception
        // (such as a null array) returns whatever was built so far.
        StringBuilder str = new StringBuilder();
        try {

            for (int i = 0; i < bytes.length; i++) {
                String s;
                int boyt = bytes[i];
                // Java bytes are signed: 0..15 get a leading zero, 16..127 print as they are, and
                // negatives are shifted by 256, so 5 gives "05", 26 gives "1a" and -1 gives "ff".
                if (boyt >= 0 && boyt < 0x10)
                {
                    s = "0" + Integer.toHexString(boyt);
                }else if (boyt >= 0x10)
                {
                    s = Integer.toHexString(boyt);
                }else
                {
                    s = Integer.toHexString(boyt+256);
                }
                str.append(s);
                if (i != bytes.length - 1) {
                    str.append(":");
                }
            }
        } catch (Exception e) {

        }

        return str.toString();
    }

    /**
     * 时长
     * @param seconds
     * @return
     */
    public static String formatDuration(int seconds) {
        int minutes = 0;
        if (seconds >= 3600) {
            // Hours are folded into minutes. For 3725 s this gives 60 minutes, then 62 minutes and
            // 5 seconds below, and the method returns "62:05".
            minutes = (int) Math.floor(seconds / 3600) * 60;
            seconds %= 3600;
        }

        if (seconds >= 60) {
            minutes += Math.round(seconds / 60);
            seconds %= 60;
        }

        // Minutes under 10 get a leading zero, and so do seconds under 10: 65 gives "01:05", 0
        // gives "00:00" and 600 gives "10:00".
        if (minutes >= 10) {
            return minutes + (seconds < 10 ? ":0" : ":") + seconds;
        }
        if (seconds < 10) {
            return "0" + minutes + ":0" + seconds;
        }

        return "0" + minutes + ":" + seconds;
    }


    /**
     * 获取app名称
     * @param context
     * @return
     */
    public static String getAppName(Context context) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        ApplicationInfo appInfo = null;

        // Returned when the package lookup fails.
        CharSequence appTitle = "Happy";
        try {
            appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            appTitle = pm.getApplicationLabel(appInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appTitle.toString();
    }

    /**
     * 获取app版本号
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        // Stays 1 if the package info lookup throws.
        int code = 1;

        try {

            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            code = pi.versionCode;
        } catch (Exception e) {

            e.printStackTrace();
        }

        return code;
    }

    /**
     * Compares packageName with each installed name lower-cased in the English locale, so an
     * argument with upper-case letters never matches. The whole list is scanned.
     */
    public static boolean isAppInstalled(Context context,String packageName) {

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> list = pm.getInstalledPackages(0);

        boolean isHave = false;
        for (PackageInfo p : list) {
            if (packageName.equals(p.packageName.toLowerCase(Locale.ENGLISH))) {
                isHave = true;
            }
        }

        return isHave;
    }

    public static boolean isPhoneNumber(String mobiles) {


        // Matches exactly 11 digits: a leading 1, a second and third digit allowed by the classes,
        // then any 8 digits. "13812345678" matches; "12812345678" does not.
        Pattern p = Pattern.compile("^1(3[0-9]|4[01456879]|5[0-35-9]|6[2567]|7[0-8]|8[0-9]|9[0-35-9])\\d{8}$");
        Matcher m = p.matcher(mobiles);

        return m.matches();
    }
}
