// Stand-in for a Play services safe parcel of three flags (fields 2, 3, 4), built by FlagsCreator.
package unnamed;

public final class FlagsInfo {
    public final boolean first, second, third;

    public FlagsInfo(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
