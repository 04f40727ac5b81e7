// Stand-in for the custom-tabs intent under another name: launchUrl starts its intent for a URL.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

public class CustomTabsLauncher extends CustomTabsIntent {
    public CustomTabsLauncher(Intent intent, Bundle startAnimationBundle) {
        super(intent, startAnimationBundle);
    }
}
