// Stand-in for the one-key sign-in SDK (not served by a registry): its login page look, built by c.a.
package k.i.a.h;

import android.graphics.drawable.Drawable;

public class c {
    public static class a {
        public Drawable p0, v0, u0, y, A1;
        public int W0, X0, c1, d1, Y0, a1, Z0, b1, z, v1, e, w1, B1, S0, T0;

        public c a() {
            return new c();
        }
    }
}
