// Stand-in for the location SDK's address (device SDK, kept under its scrambled name): c province, d city.
package k.e.d;

public class b {
    public String c, d;
}
