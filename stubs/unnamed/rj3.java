// Stand-in for a generated protobuf-lite message under its short name (no fields are read); getDefaultInstance()
// gives its default instance.
package unnamed;

public final class rj3 extends ProtoMessage<rj3, ProtoBuilder> {
    private static final rj3 DEFAULT_INSTANCE = new rj3();

    public static rj3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case 1: return (byte) 1;
            case 4: return new rj3();
            case 5: return new ProtoBuilder();
            case 6: return DEFAULT_INSTANCE;
            // Message info and parser give null, whereas generated protobuf-lite code returns
            // both.
            default: return null;
        }
    }
}
