// Stand-in for the one-key sign-in SDK (not served by a registry): its checks; every step is allowed, none does anything.
package k.f.a.c;

import android.content.Context;

public class f {
    public static boolean A(int step, Context context) {
        return true;
    }

    public static void L(Context context) {
    }

    public static void d(Context context) {
    }

    public static void B(Context context, String permission) {
    }
}
