// Stand-in for the one-key sign-in SDK (not served by a registry): a listener it calls back.
package k.i.a.g;

public interface c {
}
