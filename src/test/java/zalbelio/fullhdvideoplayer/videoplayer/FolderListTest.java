package zalbelio.fullhdvideoplayer.videoplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import util.PlaylistHolder;
import zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity.FolderListActivity;
import zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity.VideoListActivity;

@RunWith(RobolectricTestRunner.class)
public class FolderListTest {

    private Device device;

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Lays the list out first so the holder at position i exists, then returns the text of the
     * view with the given id inside it.
     */
    static String row(RecyclerView rv, int i, int id) {
        Device.layout(rv);
        return ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    /** Folders show as "N Videos" rows (a null name as Internal Storage), a tap opens the folder through the ad flow, and resuming reloads the playlist. */
    @Test
    public void foldersListedAndOpened() throws Exception {
        device = new Device(true);
        // Adds a fourth video in a third bucket, whose display name is then set to null to cover a
        // nameless folder.
        Device.addVideo("Other", "x.mp4", 1000);
        ContentValues nullName = new ContentValues();
        nullName.putNull(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        RuntimeEnvironment.getApplication().getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, nullName, "_display_name=?", new String[]{"x.mp4"});
        // Emptied first, so the count of 4 below proves the activity reloaded all videos while
        // starting.
        PlaylistHolder.playlist = new ArrayList<>();
        FolderListActivity activity = Robolectric.buildActivity(FolderListActivity.class).setup().get();
        assertEquals(4, PlaylistHolder.playlist.size());

        RecyclerView rv = activity.findViewById(R.id.videoRecycler);
        // Three buckets, with the nameless one sorted before Camera and Movies.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Internal Storage", row(rv, 0, R.id.name));
        assertEquals("Camera", row(rv, 1, R.id.name));
        // The count text has no singular form, so one video reads "1 Videos".
        assertEquals("1 Videos", row(rv, 1, R.id.duration));
        assertEquals("Movies", row(rv, 2, R.id.name));
        assertEquals("2 Videos", row(rv, 2, R.id.duration));

        ((app.video.ui.FolderAdapter) rv.getAdapter()).setFilteredFolders(new util.FolderLoader(activity).loadFolders().subList(2, 3));
        // After filtering to the Movies folder alone (index 2 of a fresh load), the list has one
        // row.
        rv.getAdapter().notifyDataSetChanged();
        assertEquals("Movies", row(rv, 0, R.id.name));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The ad-loading dialog is already closed when the click returns, and the folder screen
        // has been started with that folder's name and bucket id.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Movies", next.getStringExtra("name"));
        assertEquals(new util.FolderLoader(activity).loadFolders().get(2).getId(), next.getStringExtra("id"));
    }

    /** The three answers under request code 200: permanent denial makes retry toast, a rationale shows the no-data panel whose retry asks again, a grant sets up the list. */
    @Test
    public void permissionAnswers() throws Exception {
        // No permissions are granted, so each activity asks on start.
        device = new Device(false);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        FolderListActivity refused = Robolectric.buildActivity(FolderListActivity.class).setup().get();
        assertEquals(200, shadowOf(refused).getLastRequestedPermission().requestCode);
        // Both are denied while shouldShowRequestPermissionRationale is false, which the activity
        // treats as permanent.
        refused.onRequestPermissionsResult(200, perms, denied);
        assertTrue(refused.permissionDenied);
        // After a permanent denial, retry only shows a toast.
        refused.findViewById(R.id.btn_retry).performClick();
        assertEquals(refused.getString(R.string.check_permission), ShadowToast.getTextOfLatestToast());

        FolderListActivity asked = Robolectric.buildActivity(FolderListActivity.class).setup().get();
        for (String p : perms) {
            shadowOf(asked.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }
        // Denied with a rationale allowed, so the no-data panel replaces the list and the flag
        // stays false.
        asked.onRequestPermissionsResult(200, perms, denied);
        assertEquals(View.VISIBLE, asked.findViewById(R.id.rl_no_data).getVisibility());
        assertEquals(View.GONE, asked.findViewById(R.id.videoRecycler).getVisibility());
        assertFalse(asked.permissionDenied);
        // Kept to show that retry records a new request, again with code 200.
        Object firstAsk = shadowOf(asked).getLastRequestedPermission();
        asked.findViewById(R.id.btn_retry).performClick();
        assertNotSame(firstAsk, shadowOf(asked).getLastRequestedPermission());
        assertEquals(200, shadowOf(asked).getLastRequestedPermission().requestCode);

        FolderListActivity granted = Robolectric.buildActivity(FolderListActivity.class).setup().get();
        for (String p : perms) {
            shadowOf(granted.getPackageManager()).setShouldShowRequestPermissionRationale(p, false);
        }
        // Granted in the shadow as well, so the state matches the GRANTED results passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        granted.onRequestPermissionsResult(200, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Videos", ((TextView) granted.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, granted.findViewById(R.id.videoRecycler).getVisibility());
        // Two rows, the Device's Camera and Movies buckets.
        assertEquals(2, ((RecyclerView) granted.findViewById(R.id.videoRecycler)).getAdapter().getItemCount());
    }
}
