/*
 * Holder whose name and two qo1 values are fixed by the constructor.
 */
package unnamed;

public final class TaggedPair {

    public final String name;
    public final qo1 one;
    public final qo1 two;

    public TaggedPair(final String name,
            final qo1 one,
            final qo1 two) {
        this.name = name;
        this.one = one;
        this.two = two;
    }

}
