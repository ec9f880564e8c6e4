// Stand-in for the one-key sign-in SDK (not served by a registry): its init callback.
package lib.callback;

public interface Callback {
}
