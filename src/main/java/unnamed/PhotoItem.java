/*
 * Plain data holder with no methods; adapters, the pager, comparators and tasks read and write its
 * public fields directly.
 */
package unnamed;

import java.io.Serializable;

/**
 * One photo, video or file: a row of FileVaultHelper's tables (tabImage, tabVideo, tabFiles) or a
 * picker's choice. Items travel in intents, so they are Serializable. Each value has one field,
 * and every reader in the tree uses that name:
 * id (row id), name (display name), originalPath (where unhide puts it back), path (where it is
 * now: the vault file, or the picked file; the previews show it), size, mimeType, cloudId ("null1"
 * when it has no cloud copy), selected (the list's selection).
 */
public class PhotoItem implements Serializable {
    public int id;
    public String name;
    public String originalPath;
    public String path;
    public long size;
    public String mimeType;
    /**
     * Starts at the no-cloud-copy marker, so an item built without a cloud value reads as having
     * no cloud copy.
     */
    public String cloudId = "null1";
    public boolean selected;
}
