package util;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

/**
 * Shows video thumbnails.
 */
public class ThumbnailLoader {

    /**
     * Puts the thumbnail of the video at path into view. When none can be made, the view keeps
     * what it shows.
     */
    public static void load(ImageView view, String path) {
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        if (thumbnail != null) {
            view.setImageBitmap(thumbnail);
        }
    }
}
