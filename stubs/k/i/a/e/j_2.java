// Stand-in for the one-key sign-in SDK (not served by a registry): its setup task, with nothing to set up.
package k.i.a.e;

public class j_2 implements Runnable {
    public j_2(g_2 client, int step) {
    }

    @Override
    public void run() {
    }
}
