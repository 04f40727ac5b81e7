/*
 * Answers a canOpenURLs message from the ad web view. For each comma-separated entry, it checks
 * whether any installed activity resolves an intent built from that entry. It then sends a map of
 * entry to boolean back to the view as openableURLs.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class CanOpenUrlsHandler implements GmsgHandler {

    public static final GmsgHandler INSTANCE = new CanOpenUrlsHandler();

    @Override
    public final void handle(Object target, Map params) {
        AdWebView adWebView = (AdWebView) target;
        String urls = (String) params.get("urls");
        if (TextUtils.isEmpty(urls)) {
            AdLog.error("URLs missing in canOpenURLs GMSG.");
            return;
        }
        String[] entries = urls.split(",");
        HashMap results = new HashMap();
        PackageManager packageManager = adWebView.getContext().getPackageManager();
        for (String entry : entries) {
            // An entry is either url or url;action, and the limit of 2 keeps any later semicolons
            // inside the action; "tel:1;DIAL" gives url tel:1 and action DIAL.
            String[] parts = entry.split(";", 2);
            String url = parts[0].trim();
            String action = parts.length > 1 ? parts[1].trim() : "android.intent.action.VIEW";
            boolean canOpen = packageManager.resolveActivity(new Intent(action, Uri.parse(url)), PackageManager.MATCH_DEFAULT_ONLY) != null;
            // Results are keyed by the raw, untrimmed entry, so the page gets back exactly the
            // strings it sent.
            results.put(entry, Boolean.valueOf(canOpen));
            String answer = String.valueOf(canOpen);
            StringBuilder sb = new StringBuilder(entry.length() + 14 + answer.length());
            sb.append("/canOpenURLs;");
            sb.append(entry);
            sb.append(";");
            sb.append(answer);
            AdLog.debug(sb.toString());
        }
        adWebView.send("openableURLs", results);
    }
}
