/*
 * Keeps the vault's records in a SQLite database. It has three tables with identical columns for
 * images, videos and files, a user table for the password and recovery data, and a bookmark table.
 * Insert methods add rows with trash 0, and the list methods return only rows whose trash is still
 * 0. So trashImage hides a row without removing it, while the delete methods remove it for good.
 * The imageTable field decides which media table trashImage and deleteImage touch, so callers set
 * it before those calls.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class FileVaultHelper extends SQLiteOpenHelper {

    private static final String TABLE_NAME = "tabImage";
    private static final String TABLE_NAME_VIDEO = "tabVideo";
    private static final String TABLE_NAME_FILE = "tabFiles";
    private static final String TABLE_NAME_USER = "tabUser";
    private static final String DATABASE_NAME = "FileVault.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version; a database still
     * at version 1 gets the two user columns added.
     */
    private static final int DATABASE_VERSION = 2;
    /** The table that trashImage and deleteImage act on: tabVideo for the Videos screen, tabFiles in the files trash's viewer. */
    public String imageTable = TABLE_NAME;

    public FileVaultHelper(Context context) {
        // Opens FileVault.db through a DatabaseContext wrapping the given context rather than the
        // context itself. No cursor factory is passed, so the default one is used.
        super(new DatabaseContext(context), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs once, when the database file is new. The CREATE statements run in order inside one
        // try, so an exception in one skips all later ones and is only printed.
        try {
            // cloud_file_id defaults to the text null1, the same value the insert methods write
            // explicitly; trash 0 marks a row as visible to the list methods.
            sqLiteDatabase.execSQL(
                    "CREATE TABLE " + TABLE_NAME + "(" +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "displayName TEXT," +
                            "oripath TEXT," +
                            "newpath TEXT," +
                            "filesize LONG," +
                            "mimeType TEXT," +
                            "cloud_file_id TEXT DEFAULT null1," +
                            "trash INTEGER DEFAULT 0" +
                            ")");

            // Same columns as tabImage, except that filesize defaults to 0 here.
            sqLiteDatabase.execSQL(
                    "CREATE TABLE " + TABLE_NAME_VIDEO + "(" +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "displayName TEXT," +
                            "oripath TEXT," +
                            "newpath TEXT," +
                            "filesize LONG DEFAULT 0," +
                            "mimeType TEXT," +
                            "cloud_file_id TEXT DEFAULT null1," +
                            "trash INTEGER DEFAULT 0" +
                            ")");

            sqLiteDatabase.execSQL(
                    "CREATE TABLE " + TABLE_NAME_FILE + "(" +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "displayName TEXT," +
                            "oripath TEXT," +
                            "newpath TEXT," +
                            "filesize LONG," +
                            "mimeType TEXT," +
                            "cloud_file_id TEXT DEFAULT null1," +
                            "trash INTEGER DEFAULT 0" +
                            ")");

            // Holds the lock and recovery data; updateSecurity and updateEmail always target the
            // row with id 1.
            sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_NAME_USER + "(id INTEGER PRIMARY KEY AUTOINCREMENT,passwrod TEXT,squestion TEXT,answer TEXT,email TEXT,forgot_pin TEXT)");

            // CONTENT is UNIQUE, so a second bookmark with the same content fails to insert, and
            // isBookmarked can match at most one row.
            sqLiteDatabase.execSQL("CREATE TABLE BOOKMARKS_PASS ( "
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "TITLE TEXT, CONTENT TEXT UNIQUE, "
                    + "ICON TEXT, ATTACHMENT TEXT, CREATION TEXT)"
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        try {
            // With DATABASE_VERSION at 2, SQLiteOpenHelper calls this only with oldVersion 1,
            // because version 0 goes to onCreate. This branch adds the two user columns that
            // version 2 reads and keeps all existing data.
            if (oldVersion==1){
                sqLiteDatabase.execSQL("ALTER TABLE tabUser" +" ADD COLUMN "+ "email TEXT");
                sqLiteDatabase.execSQL("ALTER TABLE tabUser" +" ADD COLUMN "+ "forgot_pin TEXT");

            }else {
                // Any other older version loses every table and its data, then gets the current
                // schema from onCreate.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_VIDEO);
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_FILE);
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_USER);
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS BOOKMARKS_PASS");
                onCreate(sqLiteDatabase);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a user row with the password, recovery question and answer; email and forgot_pin stay
     * null until set. Returns the new row id, or -1 if the insert failed.
     */
    public long insertUser(String password, String squestion, String answer) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("passwrod", password);
        values.put("squestion", squestion);
        values.put("answer", answer);
        long newRowId = db.insert(TABLE_NAME_USER, null, values);
        db.close();

        return newRowId;
    }

    /**
     * Looks up the user whose id equals Id. Returns a placeholder UserItem with id 0 and empty
     * strings when no row matches, and null only when an exception was thrown, so callers must
     * tell the two apart.
     */
    public UserItem getUser(long Id) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = db.query(
                    TABLE_NAME_USER,
                    new String[]{"id", "passwrod", "squestion", "answer", "email","forgot_pin"},
                    "id=?",
                    new String[]{String.valueOf(Id)},
                    null,
                    null,
                    null,
                    null
            );
            if (cursor != null)
                cursor.moveToFirst();

            UserItem user = new UserItem(0, "", "", "", "","");

            if (cursor.getCount() > 0) {
                user = new UserItem(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("passwrod")),
                        cursor.getString(cursor.getColumnIndex("squestion")),
                        cursor.getString(cursor.getColumnIndex("answer")),
                        cursor.getString(cursor.getColumnIndex("email")),
                        cursor.getString(cursor.getColumnIndex("forgot_pin"))
                );
            }
            cursor.close();

            return user;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as getUser but with no selection or ordering, so it returns whichever row the cursor
     * yields first; the id-0 placeholder means the table is empty.
     */
    public UserItem getFirstUser() {
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = db.query(
                    TABLE_NAME_USER,
                    new String[]{"id", "passwrod", "squestion", "answer", "email", "forgot_pin"},
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            );
            if (cursor != null)
                cursor.moveToFirst();

            UserItem user = new UserItem(0, "", "", "", "", "");

            if (cursor.getCount() > 0) {
                user = new UserItem(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("passwrod")),
                        cursor.getString(cursor.getColumnIndex("squestion")),
                        cursor.getString(cursor.getColumnIndex("answer")),
                        cursor.getString(cursor.getColumnIndex("email")),
                        cursor.getString(cursor.getColumnIndex("forgot_pin"))
                );
            }
            cursor.close();

            return user;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores one image record as visible (trash 0) with cloud_file_id null1, and returns the new
     * row id or -1 on failure. insertVideo and insertFile do the same for their own tables.
     */
    public long insertImage(String displayName, String orpath, String newpath, long filesize, String mimetype) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("displayName", displayName);
        values.put("oripath", orpath);
        values.put("newpath", newpath);
        values.put("filesize", filesize);
        values.put("cloud_file_id", "null1");
        values.put("trash", 0);
        values.put("mimeType", mimetype);

        long newRowId = db.insert(TABLE_NAME, null, values);
        db.close();

        return newRowId;
    }

    public long insertVideo(String displayName, String orpath, String newpath, long filesize, String mimetype) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("displayName", displayName);
        values.put("oripath", orpath);
        values.put("newpath", newpath);
        values.put("filesize", filesize);
        values.put("mimeType", mimetype);
        values.put("cloud_file_id", "null1");
        values.put("trash", 0);

        long newRowId = db.insert(TABLE_NAME_VIDEO, null, values);
        db.close();

        return newRowId;
    }

    public long insertFile(String displayName, String orpath, String newpath, long filesize, String mimetype) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("displayName", displayName);
        values.put("oripath", orpath);
        values.put("newpath", newpath);
        values.put("filesize", filesize);
        values.put("cloud_file_id", "null1");
        values.put("trash", 0);
        values.put("mimeType", mimetype);

        long newRowId = db.insert(TABLE_NAME_FILE, null, values);
        db.close();

        return newRowId;
    }

    /**
     * Lists every tabImage row with trash 0, in the order SQLite returns them. An empty table
     * gives an empty list, and an exception gives null.
     */
    public ArrayList<PhotoItem> getImages() {

        try {
            ArrayList<PhotoItem> items = new ArrayList<>();

            String[] projection = {
                    "id",
                    "displayName",
                    "oripath",
                    "newpath",
                    "filesize",
                    "mimeType",
                    "cloud_file_id",
                    "trash",
            };

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query(TABLE_NAME, projection, "trash=?", new String[]{"0"}, null, null, null);
            // Each getColumnIndex lookup succeeds because the projection names that column; a name
            // outside it would give -1, and the getter would then throw.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        PhotoItem photoInfo = new PhotoItem();

                        photoInfo.id = (cursor.getInt(cursor.getColumnIndex("id")));
                        photoInfo.name = (cursor.getString(cursor.getColumnIndex("displayName")));
                        photoInfo.originalPath = (cursor.getString(cursor.getColumnIndex("oripath")));
                        photoInfo.path = (cursor.getString(cursor.getColumnIndex("newpath")));
                        photoInfo.size = (cursor.getLong(cursor.getColumnIndex("filesize")));
                        photoInfo.mimeType = (cursor.getString(cursor.getColumnIndex("mimeType")));
                        photoInfo.cloudId = (cursor.getString(cursor.getColumnIndex("cloud_file_id")));
                        cursor.getInt(cursor.getColumnIndex("trash"));

                        items.add(photoInfo);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            db.close();

            return items;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Works like getImages but over tabVideo, building VideoItem objects; it also returns null on
     * an exception.
     */
    public ArrayList<VideoItem> getVideos() {
        try {
            ArrayList<VideoItem> items = new ArrayList<>();

            String[] projection = {
                    "id",
                    "displayName",
                    "oripath",
                    "newpath",
                    "filesize",
                    "mimeType",
                    "cloud_file_id",
                    "trash",
            };

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query(TABLE_NAME_VIDEO, projection, "trash=?", new String[]{"0"}, null, null, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        VideoItem photoInfo = new VideoItem();

                        photoInfo.id = (cursor.getInt(cursor.getColumnIndex("id")));
                        photoInfo.name = (cursor.getString(cursor.getColumnIndex("displayName")));
                        photoInfo.originalPath = (cursor.getString(cursor.getColumnIndex("oripath")));
                        photoInfo.path = (cursor.getString(cursor.getColumnIndex("newpath")));
                        photoInfo.size = (cursor.getLong(cursor.getColumnIndex("filesize")));
                        photoInfo.mimeType = (cursor.getString(cursor.getColumnIndex("mimeType")));
                        photoInfo.cloudId = (cursor.getString(cursor.getColumnIndex("cloud_file_id")));
                        cursor.getInt(cursor.getColumnIndex("trash"));

                        items.add(photoInfo);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            db.close();

            return items;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Works like getImages over tabFiles, but without a try, so a database error reaches the
     * caller instead of yielding null. FileItem objects go into a PhotoItem list, so FileItem must
     * extend PhotoItem.
     */
    public ArrayList<PhotoItem> getFiles() {
        ArrayList<PhotoItem> items = new ArrayList<>();

        String[] projection = {
                "id",
                "displayName",
                "oripath",
                "newpath",
                "filesize",
                "mimeType",
                "cloud_file_id",
                "trash",
        };

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME_FILE, projection, "trash=?", new String[]{"0"}, null, null, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    FileItem photoInfo = new FileItem();

                    photoInfo.id = (cursor.getInt(cursor.getColumnIndex("id")));
                    photoInfo.name = (cursor.getString(cursor.getColumnIndex("displayName")));
                    photoInfo.originalPath = (cursor.getString(cursor.getColumnIndex("oripath")));
                    photoInfo.path = (cursor.getString(cursor.getColumnIndex("newpath")));
                    photoInfo.size = (cursor.getLong(cursor.getColumnIndex("filesize")));
                    photoInfo.mimeType = (cursor.getString(cursor.getColumnIndex("mimeType")));
                    photoInfo.cloudId = (cursor.getString(cursor.getColumnIndex("cloud_file_id")));
                    cursor.getInt(cursor.getColumnIndex("trash"));

                    items.add(photoInfo);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();

        return items;
    }

    /**
     * Permanently removes the row with the item's id from whichever table imageTable names. A row
     * with the same id in another media table is left untouched.
     */
    public void deleteImage(PhotoItem photoItem) {
        SQLiteDatabase db = this.getWritableDatabase();

        String whereClause = "id = ?";
        String[] whereArgs = {String.valueOf(photoItem.id)};
        db.delete(imageTable, whereClause, whereArgs);


        db.close();

    }

    /**
     * Always deletes from tabVideo, whatever imageTable holds.
     */
    public void deleteVideo(VideoItem photoVideo) {
        SQLiteDatabase db = this.getWritableDatabase();

        String whereClause = "id = ?";
        String[] whereArgs = {String.valueOf(photoVideo.id)};
        db.delete(TABLE_NAME_VIDEO, whereClause, whereArgs);

        db.close();

    }

    /**
     * Reports whether a bookmark row has exactly this CONTENT. String.valueOf turns a null
     * argument into the text null, so null matches only a row storing that word.
     */
    public boolean isBookmarked(String content) {
        boolean isBookmarked;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT TITLE FROM BOOKMARKS_PASS WHERE CONTENT=? LIMIT 1", new String[]{String.valueOf(content)});
        isBookmarked = c.moveToFirst();
        c.close();
        return isBookmarked;

    }

    /**
     * Marks the row with this id in imageTable as trashed, so the list methods skip it while the
     * row and its paths remain. Returns the number of rows changed: 1, or 0 when no row has that
     * id.
     */
    public int trashImage(int Id) {
        SQLiteDatabase db = this.getWritableDatabase();

        // New value for one column
        ContentValues values = new ContentValues();
        values.put("trash", 1);

        // Which row to update, based on the id
        String selection = "id = ?";
        String[] selectionArgs = {String.valueOf(Id)};

        int count = db.update(
                imageTable,
                values,
                selection,
                selectionArgs);

        return count;
    }

    /**
     * Always deletes from tabFiles by the item's id, whatever imageTable holds.
     */
    public void deleteFile(PhotoItem item) {
        SQLiteDatabase db = this.getWritableDatabase();

        String whereClause = "id = ?";
        String[] whereArgs = {String.valueOf(item.id)};
        db.delete(TABLE_NAME_FILE, whereClause, whereArgs);


        db.close();

    }

    /**
     * Overwrites the password, question and answer on the row with id 1 only. It returns 0 when
     * that row does not exist, and then nothing changes.
     */
    public int updateSecurity(String password, String squestion, String answer) {
        SQLiteDatabase db = this.getWritableDatabase();

        // New values for the security columns
        ContentValues values = new ContentValues();
        values.put("passwrod", password);
        values.put("squestion", squestion);
        values.put("answer", answer);

        // Which row to update, based on the id
        String selection = "id = ?";
        String[] selectionArgs = {String.valueOf(1)};

        int count = db.update(
                TABLE_NAME_USER,
                values,
                selection,
                selectionArgs);

        return count;
    }
    /**
     * Sets email on the row with id 1. Like updateSecurity, it returns the count of updated rows,
     * or 0 if that row is missing.
     */
    public int updateEmail(String email) {
        SQLiteDatabase db = this.getWritableDatabase();

        // New value for one column
        ContentValues values = new ContentValues();
        values.put("email", email);

        // Which row to update, based on the id
        String selection = "id=?";
        String[] selectionArgs = {String.valueOf(1)};

        int count = db.update(
                TABLE_NAME_USER,
                values,
                selection,
                selectionArgs);

        return count;
    }
}
