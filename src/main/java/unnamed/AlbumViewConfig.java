/*
 * Static, so it is one layout choice for the whole process that any screen can change.
 */
package unnamed;

/** How the album picker lays out its albums: false is one album a row, true a grid of three. */
public class AlbumViewConfig {
    public static boolean showGrid = false;
}
