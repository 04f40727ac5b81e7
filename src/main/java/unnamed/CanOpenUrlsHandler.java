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
    public final void handle(Object obj, Map map) {
        GmsgHandler<WebViewContent> gmsgHandler;
        AdWebView adWebView = (AdWebView) obj;
        gmsgHandler = GmsgRegistry.handler;
        String str = (String) map.get("urls");
        // Missing or empty "urls" answers nothing: no "openableURLs" message is sent.
        if (TextUtils.isEmpty(str)) {
            AdLog.error("URLs missing in canOpenURLs GMSG.");
            return;
        }
        // String.split drops trailing empty entries, so "a,b," yields two entries.
        String[] split = str.split(",");
        HashMap hashMap = new HashMap();
        PackageManager packageManager = adWebView.getContext().getPackageManager();
        for (String str2 : split) {
            // Limit 2 keeps any later ';' in the action; with no ';' the VIEW action is used.
            String[] split2 = str2.split(";", 2);
            String trim = split2[0].trim();
            String trim2 = split2.length > 1 ? split2[1].trim() : "android.intent.action.VIEW";
            boolean z = packageManager.resolveActivity(new Intent(trim2, Uri.parse(trim)), 65536) != null;
            // Keyed by the raw, untrimmed entry, so repeated entries collapse to one result.
            hashMap.put(str2, Boolean.valueOf(z));
            String valueOf = String.valueOf(z);
            // 14 covers "/canOpenURLs;" plus the separator ';'; entry "tel:1" with "true" sizes to
            // 23.
            StringBuilder sb = new StringBuilder(str2.length() + 14 + valueOf.length());
            sb.append("/canOpenURLs;");
            sb.append(str2);
            sb.append(";");
            sb.append(valueOf);
            AdLog.debug(sb.toString());
        }
        ((MessageSink) adWebView).send("openableURLs", hashMap);
    }
}
