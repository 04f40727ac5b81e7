// Stand-in for an ad-SDK source under its short name: z is the value it holds.
package unnamed;

public class tt3 extends g13 {
    public Object z;

    public tt3(Object z) {
        this.z = z;
    }
}
