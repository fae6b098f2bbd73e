// Stand-in for the device's media store (authority "media"), which the Robolectric host lacks:
// one SQLite table "files" in memory, for tests to register with
// Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
package stubs.media;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

/**
 * Every uri of the authority (content://media/external/video/media, content://media/external/file,
 * ...) maps to the one table; a uri ending in a number selects that _id.
 */
public class MediaStoreProvider extends ContentProvider {

    private SQLiteDatabase db;

    public MediaStoreProvider() {
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                + " _display_name TEXT, bucket_id TEXT, bucket_display_name TEXT, duration INTEGER,"
                + " _size INTEGER, date_added INTEGER, mime_type TEXT)");
        return true;
    }

    /**
     * Adds a row for a video file as the device's media scanner would: the bucket is the parent
     * folder, its id the hash of the folder's lower-cased path.
     */
    public static Uri addVideo(ContentResolver resolver, File file, long durationMs) {
        File parent = file.getAbsoluteFile().getParentFile();
        ContentValues v = new ContentValues();
        v.put("_data", file.getAbsolutePath());
        v.put("_display_name", file.getName());
        v.put("bucket_id", String.valueOf(parent.getPath().toLowerCase(Locale.ROOT).hashCode()));
        v.put("bucket_display_name", parent.getName());
        v.put("duration", durationMs);
        v.put("_size", file.length());
        v.put("date_added", file.lastModified() / 1000);
        v.put("mime_type", "video/mp4");
        return resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert("files", null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** Adds "_id = N" for a uri that ends in a number. */
    private static String where(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) {
            return selection;
        }
        String byId = "_id = " + last;
        return TextUtils.isEmpty(selection) ? byId : byId + " AND (" + selection + ")";
    }
}
