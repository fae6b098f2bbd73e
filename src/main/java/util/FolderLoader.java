/*
 * Turns media-store video rows into app models through the held context's ContentResolver, always
 * querying the external video table. loadFolders reads only the bucket columns of every video and
 * groups them into per-bucket counts. loadVideos reads one full row per video, optionally limited
 * to one bucket, into Video objects. Both close their cursor when done.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.Folder;
import model.Video;

/**
 * Reads video folders and videos from the device's media store.
 */
public class FolderLoader {

    private final Context context;

    public FolderLoader(Context context) {
        this.context = context;
    }

    /**
     * One Folder per bucket that holds videos, in the order the buckets first appear when sorted
     * by name. A null cursor gives an empty list.
     */
    public List<Folder> loadFolders() {
        // Insertion-ordered, so folders come out in the order each bucket id is first met in the
        // name-sorted rows. For example, rows Camera, Movies, Movies give Camera with 1, then
        // Movies with 2.
        Map<String, Integer> counts = new LinkedHashMap<>();
        Map<String, String> names = new HashMap<>();
        String[] projection = {MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
        // try-with-resources closes the cursor, and a null result is allowed because a null
        // resource is simply not closed.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.BUCKET_DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID));
                Integer count = counts.get(id);
                // A null count means this is the bucket's first row, so its count starts at 1.
                counts.put(id, count == null ? 1 : count + 1);
                // Rewritten on every row of the bucket, so the last row's name wins.
                names.put(id, cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)));
            }
        }
        List<Folder> folders = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            folders.add(new Folder(entry.getKey(), names.get(entry.getKey()), entry.getValue()));
        }
        return folders;
    }

    /**
     * The videos of bucket bucketId, or of every bucket when it is null, newest first. A null
     * cursor gives an empty list.
     */
    public ArrayList<Video> loadVideos(String bucketId) {
        ArrayList<Video> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_ADDED};
        // With no bucket the selection is null and every video matches; otherwise the id is bound
        // as the argument of bucket_id=?.
        String selection = bucketId == null ? null : MediaStore.Video.Media.BUCKET_ID + "=?";
        String[] selectionArgs = bucketId == null ? null : new String[]{bucketId};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Arguments follow the Video constructor order: display name, file path, duration
                // in ms, size in bytes, then date added in seconds. getColumnIndexOrThrow throws
                // if a column is absent.
                videos.add(new Video(
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)),
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)),
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)),
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED))));
            }
        }
        return videos;
    }
}
