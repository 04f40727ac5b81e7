// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: it holds a new instance of the message, which
// build() returns.
package unnamed;

public class ProtoMessageBuilder<M, B> {
    public final M defaultInstance;
    public final M instance;

    @SuppressWarnings("unchecked")
    public ProtoMessageBuilder(M defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (M) ((ProtoMessage<?, ?>) defaultInstance).dynamicMethod(4, null, null);
    }

    public M build() {
        // Skips the isInitialized check that makes protobuf-lite's build() throw.
        return instance;
    }
}
