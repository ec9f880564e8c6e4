// Stand-in for the one-key sign-in SDK (not served by a registry): its global flags.
package k.i.a;

import java.util.concurrent.atomic.AtomicBoolean;

public class d {
    public static int r;
    public static AtomicBoolean y = new AtomicBoolean();
}
