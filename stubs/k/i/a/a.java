// Stand-in for the one-key sign-in SDK (not served by a registry): its entry point.
package k.i.a;

public class a {
    public static void a() {
    }
}
