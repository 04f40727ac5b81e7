package unnamed;

/** The hidden files' folder (StoragePaths.FILES_DIR). */
public class AppPaths {
    public static final String hiddenDirectory = StoragePaths.FILES_DIR;
}
