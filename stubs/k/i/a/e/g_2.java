// Stand-in for the one-key sign-in SDK (not served by a registry): its client, holding what the app hands it.
package k.i.a.e;

import android.content.Context;

import com.cmic.gen.sdk.auth.GenAuthnHelper;

import java.util.concurrent.ExecutorService;

import lib.callback.Callback;

public class g_2 {
    public static final g_2 INSTANCE = new g_2();
    public Callback a_4;
    public Context l;
    public ExecutorService n;
    public GenAuthnHelper m;
    public k.i.a.g.c b;
    public k.i.a.g.g_2 c;
    public k.i.a.g.f d_3;
    public boolean k_3;
    public k.i.a.h.c f_3;
    public Object g, h;

    public static g_2 a() {
        return INSTANCE;
    }

    public void d(Context context, String appId) {
    }

    public void c(int step, String extra, long uptime, long time) {
    }
}
