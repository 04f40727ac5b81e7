package unnamed;

public final class ProtoRecordBuilder extends ProtoMessageBuilder<ProtoRecord, ProtoRecordBuilder> {
    public ProtoRecordBuilder() {
        super(ProtoRecord.getDefaultInstance());
    }

    public ProtoRecordBuilder(BuilderToken token) {
        super(ProtoRecord.getDefaultInstance());
    }
}
