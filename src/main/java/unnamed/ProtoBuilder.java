package unnamed;

/**
 * Builder for rj3, seeded with rj3.getDefaultInstance() by both constructors.
 */
public final class ProtoBuilder extends ProtoMessageBuilder<rj3, ProtoBuilder> {

    public ProtoBuilder() {
        super(rj3.getDefaultInstance());
    }

    public ProtoBuilder(final BuilderToken token) {
        super(rj3.getDefaultInstance());
    }

}
