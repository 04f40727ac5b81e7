package unnamed;

/** A hidden file; the same record as PhotoItem (HiddenFilesFragment lists files as PhotoItem). */
public class FileItem extends PhotoItem {
}
