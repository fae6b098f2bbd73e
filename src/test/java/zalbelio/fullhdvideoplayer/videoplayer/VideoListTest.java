package zalbelio.fullhdvideoplayer.videoplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import model.Folder;
import model.Video;
import util.FolderLoader;
import util.PlaylistHolder;
import zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity.VideoListActivity;
import zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity.VideoPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    private Device device;
    private VideoListActivity activity;
    private RecyclerView rv;

    @Before
    public void openMovies() throws Exception {
        device = new Device(true);
        // Remains null if no folder is named "Movies". Otherwise it takes the id of the last
        // matching folder.
        String id = null;
        for (Folder f : new FolderLoader(RuntimeEnvironment.getApplication()).loadFolders()) {
            if ("Movies".equals(f.getName())) id = f.getId();
        }
        // The activity reads the folder from the "id" extra and shows "name" as its title.
        Intent intent = new Intent().putExtra("id", id).putExtra("name", "Movies");
        activity = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        rv = activity.findViewById(R.id.videoRecycler);
    }

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Returns -1 if no row has that name. The tests look rows up by name instead of assuming an
     * order.
     */
    private int rowOf(String name) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (FolderListTest.row(rv, i, R.id.fullhdvideoplayer_nameOfVideo).equals(name)) return i;
        }
        return -1;
    }

    private void menu(int row, int itemId) {
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.fullhdvideoplayer_extraVideoList).performClick();
        // The row's menu button opens a popup whose content is a ListView of MenuItems. The item
        // whose id matches is clicked by position.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) list.performItemClick(null, i, i);
        }
    }

    private Intent tap(int row) {
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The row tap goes through the ad flow, whose dialog must be dismissed before the player
        // starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The list shows the named folder's videos only, and a row tap opens the player through the ad flow with the list, position and shared playlist. */
    @Test
    public void folderVideosShownAndTapOpensPlayer() {
        assertEquals("Movies", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Two rows, so only the Movies folder's videos are listed.
        assertEquals(2, rv.getAdapter().getItemCount());
        int trip = rowOf("trip.mp4");
        assertEquals("1:05", FolderListTest.row(rv, trip, R.id.fullhdvideoplayer_durationOfVideo));
        // With two rows, party sits at 1 - trip: trip at 0 gives party at 1, and trip at 1 gives
        // party at 0.
        assertEquals(1 - trip, rowOf("party.mp4"));

        // Reset to an empty list, so that a size of 2 afterwards shows the tap filled the shared
        // playlist.
        PlaylistHolder.playlist = new ArrayList<>();
        Intent started = tap(trip);
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(trip, started.getIntExtra("position", -1));
        assertEquals(2, ((List<?>) started.getSerializableExtra("list")).size());
        assertEquals(2, PlaylistHolder.playlist.size());
    }

    /** The player plays list[position] and, when it completes, the next video of the list. */
    @Test
    public void playerPlaysTappedThenNext() {
        Intent started = tap(0);
        List<?> list = (List<?>) started.getSerializableExtra("list");
        // The player is built from the same Intent the tap produced, so it sees the same list and
        // position.
        VideoView view = Robolectric.buildActivity(VideoPlayerActivity.class, started).setup().get().findViewById(R.id.video_view);
        assertEquals(((Video) list.get(0)).getPath(), shadowOf(view).getVideoPath());
        // The completion listener is called by hand with a null player. It must then switch the
        // view to the path of list entry 1.
        shadowOf(view).getOnCompletionListener().onCompletion(null);
        assertEquals(((Video) list.get(1)).getPath(), shadowOf(view).getVideoPath());
    }

    /** Delete from the row's popup asks, then removes the media-store row and the list row and toasts. */
    @Test
    public void popupDeleteRemovesVideo() {
        int trip = rowOf("trip.mp4");
        menu(trip, R.id.delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Delete first shows a confirmation dialog. Nothing is removed until delete_yes is
        // clicked.
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.delete_yes).performClick();
        assertEquals("Successfully Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rv.getAdapter().getItemCount());
        // A media-store query by display name must return no rows. try-with-resources closes the
        // cursor.
        try (Cursor c = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_display_name=?", new String[]{"trip.mp4"}, null)) {
            assertEquals(0, c.getCount());
        }
    }

    /** Properties shows the video's name, duration, size, path and date; Share sends a video/* FileProvider uri through a chooser. */
    @Test
    public void popupPropertiesAndShare() {
        int trip = rowOf("trip.mp4");
        menu(trip, R.id.properties);
        Dialog props = ShadowDialog.getLatestDialog();
        assertEquals("trip.mp4", ((TextView) props.findViewById(R.id.filename)).getText().toString());
        assertEquals("1:05", ((TextView) props.findViewById(R.id.videoDuration)).getText().toString());
        assertEquals("2.0 KB", ((TextView) props.findViewById(R.id.fileSize)).getText().toString());
        assertTrue(((TextView) props.findViewById(R.id.fileLocation)).getText().toString().endsWith("/Movies/trip.mp4"));
        // Only the shape is checked: two digits, two digits and four digits separated by slashes.
        assertTrue(((TextView) props.findViewById(R.id.createdDate)).getText().toString().matches("\\d\\d/\\d\\d/\\d{4}"));

        menu(trip, R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The authority is the package name plus ".provider".
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
    }
}
