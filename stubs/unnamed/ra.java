// Stand-in for the constraint solver's ConstraintWidget under its short name (the solver is not rebuilt):
// D, E, F, G, H are its left, top, right, bottom and baseline anchors; d() puts its edges, from x, y,
// width and height, into the system; P is its parent; j0 and k0 its horizontal and vertical group ids;
// d0 its debug name.
package unnamed;

public class ra {
    public final Object D = new Object(), E = new Object(), F = new Object(), G = new Object(), H = new Object();
    public ra P;
    public int j0 = -1, k0 = -1;
    public String d0;
    public int x, y, width, height, baseline;

    public void d(gs system, boolean optimize) {
        system.values.put(D, x);
        system.values.put(E, y);
        system.values.put(F, x + width);
        system.values.put(G, y + height);
        system.values.put(H, y + baseline);
    }
}
