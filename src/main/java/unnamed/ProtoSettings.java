/*
 * A protobuf-lite style message holding an int flags_, a nested SettingsParams and a ByteBlock
 * payload. One default instance is made and registered in the static block and backs parseFrom,
 * newBuilder and dynamicMethod. Fields are written by the static helpers, which change the message
 * passed to them in place.
 */
package unnamed;

import java.util.Objects;

public final class ProtoSettings extends ProtoMessage<ProtoSettings, ProtoSettingsBuilder> implements ProtoMessageContract {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int flags_;
    private SettingsParams settings_;
    /**
     * Starts as ByteBlock.EMPTY, so a fresh message returns an empty payload rather than null.
     */
    private ByteBlock payload_ = ByteBlock.EMPTY;

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        DEFAULT_INSTANCE = protoSettings;
        ProtoMessage.registerDefaultInstance(ProtoSettings.class, protoSettings);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // After subtracting 1: 0 gives byte 1, 2 the schema, 3 a new message, 4 a builder and 5
        // the default instance; any other value gives null.
        int ordinal = methodToInvoke - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                return new MessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            if (ordinal != 3) {
                if (ordinal == 4) {
                    return new ProtoSettingsBuilder(null);
                }
                if (ordinal != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoSettings();
        }
        return (byte) 1;
    }

    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearFlags(ProtoSettings message) {
        message.flags_ = 0;
    }

    /**
     * Stored as given, with no null check, unlike setSettings.
     */
    public static void setPayload(ProtoSettings message, ByteBlock payload) {
        message.payload_ = payload;
    }

    public static void setSettings(ProtoSettings message, SettingsParams settings) {
        // A null settings throws NullPointerException before anything is stored.
        Objects.requireNonNull(settings);
        message.settings_ = settings;
    }

    public static ProtoSettings parseFrom(ByteBlock input, ExtensionTable extensionRegistry) {
        return ProtoMessage.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public final int getFlags() {
        return this.flags_;
    }

    public final ByteBlock getPayload() {
        return this.payload_;
    }

    public final SettingsParams getSettings() {
        SettingsParams settings = this.settings_;
        // An unset settings_ falls back to the SettingsParams default instance.
        return settings == null ? SettingsParams.getDefaultInstance() : settings;
    }
}
