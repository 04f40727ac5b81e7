// Stand-in for a generated protobuf-lite message (no fields are read) that ProtoSettings holds.
package unnamed;

public final class SettingsParams extends ProtoMessage<SettingsParams, ProtoMessageBuilder<SettingsParams, ?>> {
    private static final SettingsParams DEFAULT_INSTANCE = new SettingsParams();

    public static SettingsParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case 1: return (byte) 1;
            case 4: return new SettingsParams();
            case 5: return new ProtoMessageBuilder<SettingsParams, Object>(DEFAULT_INSTANCE);
            case 6: return DEFAULT_INSTANCE;
            // Message info and parser give null, whereas generated protobuf-lite code returns
            // both.
            default: return null;
        }
    }
}
