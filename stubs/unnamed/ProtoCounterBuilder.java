// Stand-in for the generated protobuf-lite builder of ProtoCounter.
package unnamed;

public final class ProtoCounterBuilder extends ProtoMessageBuilder<ProtoCounter, ProtoCounterBuilder> {
    public ProtoCounterBuilder(BuilderToken token) {
        super(ProtoCounter.getDefaultInstance());
    }
}
