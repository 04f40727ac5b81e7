// Stand-in for androidx.browser.customtabs.CustomTabsIntent: a VIEW intent carrying the custom-tabs extras
// (session, toolbar colour, share state) that launchUrl starts for a URL.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CustomTabsIntent {
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    public static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";
    public static final String EXTRA_SHARE_STATE = "androidx.browser.customtabs.extra.SHARE_STATE";
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public CustomTabsIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        // From a context that is not an Activity, this stub adds FLAG_ACTIVITY_NEW_TASK itself.
        // The library's launchUrl does not, so there such a start fails unless the caller set the
        // flag.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent, startAnimationBundle);
    }

    public static class Builder {
        /** The toolbar colour, or null for the browser's own. */
        public Integer toolbarColor;

        public Builder() {
        }

        public Builder setToolbarColor(int color) {
            toolbarColor = color | 0xff000000;
            return this;
        }

        public CustomTabsIntent build() {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle session = new Bundle();
            session.putBinder(EXTRA_SESSION, null);
            intent.putExtras(session);
            if (toolbarColor != null) {
                intent.putExtra(EXTRA_TOOLBAR_COLOR, toolbarColor.intValue());
            }
            intent.putExtra(EXTRA_SHARE_STATE, 0);
            return new CustomTabsIntent(intent, null);
        }
    }
}
