/*
 * Receives events carrying string or JSONObject data, plus failure messages.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {

    void onStringEvent(String event, String data);
    void onJsonEvent(String event, JSONObject data);
    void onFailure(String message);

}
