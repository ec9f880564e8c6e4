// Stand-in for the location SDK's fix (device SDK, kept under its scrambled name): c latitude, d longitude, v address.
package k.e.d;

public class d {
    public double c, d;
    public b v = new b();
}
