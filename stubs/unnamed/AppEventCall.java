// Stand-in for the ad SDK's app event action: hands the event's name and data to each listener.
package unnamed;

public final class AppEventCall implements ListenerSet.Action<AppEventListener> {
    public final String name;
    public final String params;
    public final int kind;

    public AppEventCall(String name, String params, int kind) {
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void apply(AppEventListener listener) {
        listener.onAppEvent(name, params);
    }
}
