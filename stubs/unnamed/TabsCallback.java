// Stand-in for androidx.browser's CustomTabsCallback, under the name the code uses (no members are called).
package unnamed;

public class TabsCallback {
}
