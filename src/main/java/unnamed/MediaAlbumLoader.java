/*
 * Scans one media-store collection on the calling thread and hands the result to a callback. Each
 * loadAlbums queries the collection, turns every row into an item through read, and files it under
 * its bucket name in a LinkedHashMap. Albums therefore appear in the order their first row was
 * met, so a newest-first query puts the folder with the latest addition first. The callback always
 * runs exactly once, even when the query gives null or the thread is interrupted, with whatever
 * was gathered.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads the media store's images or videos through the ContentResolver and groups them by bucket
 * (the folder that holds them; the folder's name when the store gives no bucket name). Each item
 * carries its name, path, size and MIME type, which the hide flows read.
 */
public class MediaAlbumLoader {
    /**
     * Shared instance; the class holds no state, so concurrent loads do not interfere.
     */
    public static final MediaAlbumLoader INSTANCE = new MediaAlbumLoader();

    public void loadAlbums(Context context, ImageAlbumCallback callback) {
        LinkedHashMap<String, ImageAlbum> albums = new LinkedHashMap<>();
        Cursor cursor = query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (cursor != null) {
            try {
                // Stops early when the thread is interrupted; the albums gathered so far are still
                // delivered.
                while (cursor.moveToNext() && !Thread.currentThread().isInterrupted()) {
                    PhotoItem item = new PhotoItem();
                    String bucket = read(cursor, item);
                    // Rows without a file path are skipped entirely.
                    if (bucket == null) {
                        continue;
                    }
                    // Keyed by bucket name only: two folders with the same name fall into one
                    // album.
                    ImageAlbum album = albums.get(bucket);
                    if (album == null) {
                        album = new ImageAlbum(bucket);
                        albums.put(bucket, album);
                    }
                    album.images.add(item);
                }
            } finally {
                // Closed in finally, so an exception from read, such as a non-numeric id, still
                // releases the cursor.
                cursor.close();
            }
        }
        callback.onAlbumsLoaded(new ArrayList<>(albums.values()));
    }

    /**
     * Same walk as the image overload, building VideoAlbum lists; read fills each VideoItem
     * through its PhotoItem fields.
     */
    public void loadAlbums(Context context, VideoAlbumCallback callback) {
        LinkedHashMap<String, VideoAlbum> albums = new LinkedHashMap<>();
        Cursor cursor = query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        if (cursor != null) {
            try {
                while (cursor.moveToNext() && !Thread.currentThread().isInterrupted()) {
                    VideoItem item = new VideoItem();
                    String bucket = read(cursor, item);
                    if (bucket == null) {
                        continue;
                    }
                    VideoAlbum album = albums.get(bucket);
                    if (album == null) {
                        album = new VideoAlbum(bucket);
                        albums.put(bucket, album);
                    }
                    album.videos.add(item);
                }
            } finally {
                cursor.close();
            }
        }
        callback.onAlbumsLoaded(new ArrayList<>(albums.values()));
    }

    /** All rows, newest first when the store knows when they were added. */
    private Cursor query(Context context, Uri uri) {
        try {
            return context.getContentResolver().query(uri, null, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
        } catch (RuntimeException e) {
            // If the sorted query throws, it is retried unsorted, and the albums then follow the
            // provider's default order.
            return context.getContentResolver().query(uri, null, null, null, null);
        }
    }

    /** Fills item from the current row; returns its album name, or null when the row has no path. */
    private String read(Cursor cursor, PhotoItem item) {
        item.path = string(cursor, MediaStore.MediaColumns.DATA);
        if (item.path == null) {
            return null;
        }
        File file = new File(item.path);
        String id = string(cursor, MediaStore.MediaColumns._ID);
        // A missing id becomes 0; a non-numeric one throws NumberFormatException out of the loop.
        item.id = id == null ? 0 : Integer.parseInt(id);
        item.name = string(cursor, MediaStore.MediaColumns.DISPLAY_NAME);
        if (item.name == null) {
            item.name = file.getName();
        }
        String size = string(cursor, MediaStore.MediaColumns.SIZE);
        // Falls back to the file's length, which is 0 for a file that no longer exists.
        item.size = size == null ? file.length() : Long.parseLong(size);
        item.mimeType = string(cursor, MediaStore.MediaColumns.MIME_TYPE);
        String bucket = string(cursor, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME);
        if (bucket == null) {
            File parent = file.getParentFile();
            // A path with no parent part, such as a bare file name, is filed under "/".
            bucket = parent == null ? "/" : parent.getName();
        }
        return bucket;
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A column absent from the cursor (index -1) and a null cell both read as null.
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }
}
