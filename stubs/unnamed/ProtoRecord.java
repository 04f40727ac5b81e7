// Stand-in for a generated protobuf-lite message (no fields are read), built by ProtoRecordBuilder.
package unnamed;

public final class ProtoRecord extends ProtoMessage<ProtoRecord, ProtoRecordBuilder> {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case 1: return (byte) 1;
            case 4: return new ProtoRecord();
            case 5: return new ProtoRecordBuilder();
            case 6: return DEFAULT_INSTANCE;
            // Message info and parser give null here, whereas generated protobuf-lite code returns
            // both.
            default: return null;
        }
    }
}
