/*
 * Tests the room list (RoomActivity) and the video call screen against the test backend. @Before
 * creates the Device and empties AppConfig.videoItems, which RoomActivity fills from its request.
 * openRooms waits until the list holds the expected number of rows. tapRoom clicks a view in the
 * first row and returns the Intent started through the ad flow. The finished helper watches the
 * app's request queue so that a test can wait for a request to finish.
 */
package zalbelio.fullhdvideoplayer.videoplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import model.VideoItem;
import zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity.RoomActivity;
import zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity.VideoCallActivity;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.AppConfig;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.MyApplication;

@RunWith(RobolectricTestRunner.class)
public class RoomTest {

    private Device device;

    @Before
    public void start() throws Exception {
        device = new Device(true);
        // Emptied so that the size checks count only what this test's requests loaded.
        AppConfig.videoItems.clear();
    }

    @After
    public void stop() {
        device.stop();
    }

    private RoomActivity openRooms(int expected) {
        RoomActivity activity = Robolectric.buildActivity(RoomActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.roomList);
        // The rows arrive asynchronously. The adapter must already be set after setup, because the
        // wait reads it directly.
        Device.waitUntil(() -> rv.getAdapter().getItemCount() == expected);
        return activity;
    }

    private Intent tapRoom(RoomActivity activity, int id) {
        RecyclerView rv = activity.findViewById(R.id.roomList);
        // The returned text is unused. The call comes before findViewHolderForAdapterPosition(0),
        // which gives null for a row that has not been bound.
        FolderListTest.row(rv, 0, R.id.txt_room_number);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
        // The ad flow's dialog must already be dismissed when the call screen starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The room list comes from the backend into AppConfig.videoItems (refilled on each visit), rows show name and 5000-10000 online, and image or button opens the call through the ad flow. */
    @Test
    public void roomsListedAndOpened() {
        RoomActivity activity = openRooms(4);
        RecyclerView rv = activity.findViewById(R.id.roomList);
        assertEquals("Mia", FolderListTest.row(rv, 0, R.id.txt_room_number));
        assertEquals("Nora", FolderListTest.row(rv, 3, R.id.txt_room_number));
        String online = FolderListTest.row(rv, 1, R.id.txt_online_number);
        assertTrue(online, online.endsWith(" Girls Online"));
        // For text such as "7342 Girls Online", splitting on spaces yields the leading count,
        // which must lie in 5000..10000 inclusive.
        int n = Integer.parseInt(online.split(" ")[0]);
        assertTrue(online, n >= 5000 && n <= 10000);

        assertEquals(VideoCallActivity.class.getName(), tapRoom(activity, R.id.imgRoom).getComponent().getClassName());
        assertEquals(VideoCallActivity.class.getName(), tapRoom(activity, R.id.start_chat).getComponent().getClassName());

        // Registered before the second visit, so its request's REQUEST_FINISHED event sets the
        // flag. A size of 4 rather than 8 then shows that the list was refilled, not appended to.
        boolean[] finished = finished();
        openRooms(4);
        Device.waitUntil(() -> finished[0]);
        assertEquals(4, AppConfig.videoItems.size());
    }

    /** A failed room request only logs: no rooms, no crash. */
    @Test
    public void roomFailureLeavesListEmpty() throws Exception {
        // Binds a free local port and closes it at once, so a request to that port is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            MyApplication.baseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        boolean[] finished = finished();
        RoomActivity activity = Robolectric.buildActivity(RoomActivity.class).setup().get();
        // REQUEST_FINISHED fires for the failed request too, so the wait ends without any rooms
        // loaded.
        Device.waitUntil(() -> finished[0]);
        assertTrue(finished[0]);
        assertTrue(AppConfig.videoItems.isEmpty());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.roomList)).getAdapter().getItemCount());
        // The failure must neither close the screen nor leave rows behind.
        assertFalse(activity.isFinishing());
    }

    /** Turns true once a request of the app's queue has finished, its answer delivered. */
    private static boolean[] finished() {
        // A one-element array, so the listener lambda can change the flag. The listener stays
        // registered on the app's queue.
        boolean[] finished = {false};
        MyApplication.getInstance().getRequestQueue().addRequestEventListener((req, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) finished[0] = true;
        });
        return finished;
    }

    /** The video call plays the clip of one of the rooms. */
    @Test
    public void videoCallPlaysARoomClip() {
        Intent call = tapRoom(openRooms(4), R.id.start_chat);
        VideoView view = Robolectric.buildActivity(VideoCallActivity.class, call).setup().get().findViewById(R.id.video_view);
        List<String> urls = new ArrayList<>();
        for (VideoItem item : AppConfig.videoItems) urls.add(item.getVideoUrl());
        // Only membership among the room clip URLs is checked, not which room's clip is played.
        assertTrue(urls.contains(shadowOf(view).getVideoURIString()));
    }
}
