/*
 * Event holding an origin, a payload string and a tag in final fields that the constructor sets
 * once.
 */
package unnamed;

public final class TaggedEvent extends EventBase {
    public final EventOrigin origin;
    public final String payload;
    public final String tag;

    public TaggedEvent(EventOrigin origin, String payload, String tag) {
        this.origin = origin;
        this.payload = payload;
        this.tag = tag;
    }
}
