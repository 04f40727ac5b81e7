// Stand-in for an ad-SDK task response under its short name: the payload a ResultCallback receives.
package unnamed;

public class tl3 {
    public final Object value;

    public tl3(Object value) {
        this.value = value;
    }
}
