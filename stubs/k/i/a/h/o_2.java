// Stand-in for the one-key sign-in SDK (not served by a registry): its login page, which says one-key login is not available.
package k.i.a.h;

import android.content.Context;
import android.widget.Toast;

import k.i.a.e.g_2;

public class o_2 {
    public Context context = g_2.a().l;

    public static o_2 a() {
        return new o_2();
    }

    public void g() {
        Toast.makeText(context, "一键登录在此环境不可用", Toast.LENGTH_SHORT).show();
    }
}
