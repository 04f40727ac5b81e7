// Stand-in for protobuf-lite's RawMessageInfo: the default instance, the info string and its objects.
package unnamed;

public final class MessageSchema {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchema(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
