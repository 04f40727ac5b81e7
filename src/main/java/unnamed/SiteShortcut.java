/*
 * Gson writes and reads these three public fields by name when ShortcutStorage stores the shortcut
 * map.
 */
package unnamed;

/** A private-browser shortcut: the drawable name of its icon, its address and its name. */
public class SiteShortcut {
    public String icon;
    public String url;
    public String name;

    public SiteShortcut(String icon, String url, String name) {
        this.icon = icon;
        this.url = url;
        this.name = name;
    }
}
