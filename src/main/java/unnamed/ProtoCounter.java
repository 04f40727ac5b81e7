/*
 * A protobuf-lite style message with two int fields, of which flags_ is exposed through a static
 * setter and a getter. The static block creates and registers the single default instance.
 * parseFrom, newBuilder and getDefaultInstance all build on that instance, and dynamicMethod
 * answers the runtime's numbered requests.
 */
package unnamed;

public final class ProtoCounter extends ProtoMessage<ProtoCounter, ProtoCounterBuilder> implements ProtoMessageContract {
    private static final ProtoCounter DEFAULT_INSTANCE;
    private int flags_;
    private int value_;

    static {
        ProtoCounter protoCounter = new ProtoCounter();
        DEFAULT_INSTANCE = protoCounter;
        ProtoMessage.registerDefaultInstance(ProtoCounter.class, protoCounter);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // After subtracting 1: 0 returns byte 1, 2 the schema, 3 a new empty message, 4 a new
        // builder and 5 the default instance; anything else returns null. For example, 5 gives
        // ordinal 4 and a builder.
        int ordinal = methodToInvoke - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                return new MessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            if (ordinal != 3) {
                if (ordinal == 4) {
                    return new ProtoCounterBuilder(null);
                }
                if (ordinal != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoCounter();
        }
        return (byte) 1;
    }

    public static void setFlags(ProtoCounter message, int flags) {
        message.flags_ = flags;
    }

    public static ProtoCounter parseFrom(ByteBlock input, ExtensionTable extensionRegistry) {
        // Class loading runs the static block before this static method, so DEFAULT_INSTANCE is
        // already set.
        return ProtoMessage.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProtoCounterBuilder newBuilder() {
        return (ProtoCounterBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoCounter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getFlags() {
        return this.flags_;
    }
}
