// Stand-in for protobuf-lite's GeneratedMessageLite (the runtime is not rebuilt). dynamicMethod takes the
// 1-based method number: 1 is-initialized, 3 message info, 4 new instance, 5 new builder, 6 default instance.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage<M, B> implements ProtoMessageContract {
    public static final Map<Class<?>, Object> DEFAULTS = new ConcurrentHashMap<>();

    public static <T> void registerDefaultInstance(Class<T> type, T instance) {
        DEFAULTS.put(type, instance);
    }

    public abstract Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2);

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dynamicMethod(5, null, null);
    }

    /**
     * The message schemas carry no field table, so no wire data can be mapped to fields: the stand-in
     * gives a new message with every field at its default.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ProtoMessage<T, ?>> T parseFrom(T defaultInstance, ByteBlock input, ExtensionTable registry) {
        // Never throws, whereas protobuf-lite's parseFrom throws InvalidProtocolBufferException on
        // malformed input.
        return (T) defaultInstance.dynamicMethod(4, null, null);
    }
}
