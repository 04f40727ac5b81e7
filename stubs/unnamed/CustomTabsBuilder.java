// Stand-in for the custom-tabs intent builder under another name (toolbarColor set directly).
package unnamed;

import androidx.browser.customtabs.CustomTabsIntent;

public class CustomTabsBuilder extends CustomTabsIntent.Builder {
}
