package unnamed;

public final class ProtoRecordBuilder extends fg3<ProtoRecord, ProtoRecordBuilder> {
    public ProtoRecordBuilder() {
        super(ProtoRecord.getDefaultInstance());
    }

    public ProtoRecordBuilder(BuilderToken token) {
        super(ProtoRecord.getDefaultInstance());
    }
}
