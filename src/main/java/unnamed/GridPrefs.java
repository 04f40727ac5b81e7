/*
 * A static flag, set back to grid each time the process starts.
 */
package unnamed;

/**
 * The Photos screen's layout choice for this run of the app: a grid of 3 (true) or a list.
 */
public class GridPrefs {
    public static boolean isGrid = true;
}
