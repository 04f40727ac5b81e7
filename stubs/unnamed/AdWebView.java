// Stand-in for the ad SDK's web view (no ad is served): messages go to the page as a JavaScript call.
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Map;

public class AdWebView extends WebView implements MessageSink {
    public AdWebView(Context context) {
        super(context);
    }

    @Override
    public void send(String name, Map<?, ?> params) {
        evaluateJavascript("window.postMessage({name:" + JSONObject.quote(name) + ",params:" + new JSONObject(params) + "}, '*')", null);
    }

    /** Redraws the page after its visibility changed. */
    public void refreshState() {
        invalidate();
    }
}
