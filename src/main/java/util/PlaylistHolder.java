package util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import model.Video;

/**
 * The playlist shared between screens.
 */
public class PlaylistHolder {

    public static List<Video> playlist = new ArrayList<>();

    /**
     * Replaces the playlist with every video in the media store. A new list is assigned, so a list
     * handed out earlier (an adapter's) is left as it was.
     */
    public static void reload(Context context) {
        playlist = new FolderLoader(context).loadVideos(null);
    }
}
