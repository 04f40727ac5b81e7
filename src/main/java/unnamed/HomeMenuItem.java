/*
 * Mutable record that MenuAdapter binds; icon is a drawable resource id, and a null or empty
 * preview shows no image.
 */
package unnamed;

/** A home-screen row: section icon, title, item count and the path of its first item (the preview). */
public class HomeMenuItem {
    public int icon;
    public String title;
    public int count;
    public String preview;

    public HomeMenuItem(int icon, String title, int count, String preview) {
        this.icon = icon;
        this.title = title;
        this.count = count;
        this.preview = preview;
    }
}
