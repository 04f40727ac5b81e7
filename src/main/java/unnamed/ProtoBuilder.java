package unnamed;

/**
 * Builder for rj3, seeded with rj3.w() by both constructors.
 */
public final class ProtoBuilder extends fg3<rj3, ProtoBuilder> {

    public ProtoBuilder() {
        super(rj3.w());
    }

    public ProtoBuilder(final x30 v) {
        super(rj3.w());
    }

}
