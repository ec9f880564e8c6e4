// Stand-in for the location SDK's listener (device SDK, kept under its scrambled name): a(fix) gets each fix.
package k.e.d;

public abstract class c {
    public abstract void a(d location);
}
