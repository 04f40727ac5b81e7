/*
 * Immutable record of one adapter's class name, version, status code, description and
 * initialization latency, which toJson turns into a JSONObject.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdapterStatus {

    public final int initializationLatencyMillis;
    public final String description;
    public final int status;
    public final String version;
    public final String adapterClassName;

    public AdapterStatus(
            final String adapterClassName,
            final String version,
            final int status,
            final String description,
            final int initializationLatencyMillis) {
        this.adapterClassName = adapterClassName;
        this.version = version;
        this.status = status;
        this.description = description;
        this.initializationLatencyMillis = initializationLatencyMillis;
    }

    /**
     * Keys match the field names exactly. org.json drops a key whose value is null, so a null
     * adapterClassName, version or description leaves that key out instead of writing JSON null.
     */
    public final JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("adapterClassName", this.adapterClassName);
        json.put("version", this.version);
        json.put("status", this.status);
        json.put("description", this.description);
        json.put("initializationLatencyMillis", this.initializationLatencyMillis);
        return json;
    }

}
