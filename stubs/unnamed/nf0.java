// Stand-in for Gson's TypeToken under its short name: a is the raw class of the type.
package unnamed;

public class nf0<T> {
    public final Class<? super T> a;

    public nf0(Class<? super T> rawType) {
        this.a = rawType;
    }

    @Override
    public String toString() {
        return a.getName();
    }
}
