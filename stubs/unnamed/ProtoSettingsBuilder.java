// Stand-in for the generated protobuf-lite builder of ProtoSettings.
package unnamed;

public final class ProtoSettingsBuilder extends ProtoMessageBuilder<ProtoSettings, ProtoSettingsBuilder> {
    public ProtoSettingsBuilder(BuilderToken token) {
        super(ProtoSettings.getDefaultInstance());
    }
}
