// Stand-in for the one-key sign-in SDK (not served by a registry): its token manager.
package k.i.a.h;

import android.content.Context;

import com.cmic.gen.sdk.auth.GenAuthnHelper;

public class w {
    public static final w INSTANCE = new w();
    public Context a_4;
    public GenAuthnHelper c_3;
    public int b;

    public static w a() {
        return INSTANCE;
    }
}
