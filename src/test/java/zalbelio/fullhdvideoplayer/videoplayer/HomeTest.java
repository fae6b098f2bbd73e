/*
 * Robolectric tests for the home screen (AppSecondActivity) and, in the last test, the closing
 * screen (AppLastActivity). The tests steer both screens through static AppConfig fields and watch
 * MyApplication's request queue. Each test first builds a Device, which the @After method stops.
 * It then resets AppConfig with visits and builds the activity. The helpers queued and names
 * collect what the app requested and what its lists show. The helpers open and viaAd click a
 * button, drain the main looper and return the Intent that the click started.
 */
package zalbelio.fullhdvideoplayer.videoplayer;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.MoreAppItem;
import zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity.FolderListActivity;
import zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity.RoomActivity;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity.AppLastActivity;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity.AppSecondActivity;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity.WebActivity;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.AppConfig;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.MyApplication;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Play Store details prefix. The tests append a package name, so the "more" button must yield
     * STORE + "org.example.more".
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";
    private Device device;

    @After
    public void stop() {
        // Runs after every test. Each test assigns device in its first statement, so this is null
        // only if that constructor threw.
        device.stop();
    }

    /** Home asks for the permissions, shows the middle apps and opens each screen from its button. */
    @Test
    public void homeOpensEachScreen() throws Exception {
        device = new Device(false);
        // Both lists start empty and the counter starts at 0, so the screen must fetch ids
        // "1,2,3". The name and id checks below expect exactly those three.
        visits("1,2,3", 0);
        AppConfig.moreAppsPackage = "org.example.more";
        AppSecondActivity home = Robolectric.buildActivity(AppSecondActivity.class).setup().get();
        // containsAll lets the request carry extra permissions. Only Device.PERMISSIONS must all
        // be present.
        assertTrue(asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).containsAll(asList(Device.PERMISSIONS)));
        assertEquals(asList("Sample App 1", "Sample App 2", "Sample App 3"), names(home.findViewById(R.id.recyclerview)));
        List<String> ids = new ArrayList<>();
        AppConfig.secondMoreAppsList.forEach(app -> ids.add(app.getId()));
        // Sorted so that the check does not depend on the order in which the entries were added to
        // the list.
        Collections.sort(ids);
        assertEquals(asList("1", "2", "3"), ids);

        // viaAd also asserts that the ad flow's dialog is gone by the time the screen starts.
        assertEquals(FolderListActivity.class.getName(), viaAd(home, R.id.img_three_start));
        assertEquals(RoomActivity.class.getName(), viaAd(home, R.id.img_three_videocall));
        assertEquals(WebActivity.class.getName(), open(home, R.id.img_three_policy).getComponent().getClassName());
        // Rate links to this app's own package, so the expected URL is built from
        // getPackageName().
        assertEquals(STORE + home.getPackageName(), open(home, R.id.img_three_rate).getDataString());
        Intent more = open(home, R.id.img_three_more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(STORE + "org.example.more", more.getDataString());
        Intent share = open(home, R.id.img_three_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT, and the image uri sits in
        // that intent's EXTRA_STREAM.
        Uri image = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://zalbelio.fullhdvideoplayer.videoplayer.provider", image.getScheme() + "://" + image.getAuthority());
        // Leaving home by back must start AppLastActivity rather than just finishing.
        home.onBackPressed();
        assertEquals(AppLastActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A more-apps row shows the name (this app's own entry left out), gets its icon through the app's queue and opens its link on a tap. */
    @Test
    public void moreAppsRow() throws Exception {
        device = new Device(true);
        // Ids "2,7" give one row. The size check on AppConfig.secondMoreAppsList shows the dropped
        // entry is removed from the list itself, not only from the view.
        visits("2,7", 0);
        // Registered before the activity is built, so the icon request's REQUEST_QUEUED event is
        // recorded.
        List<String> queued = queued();
        AppSecondActivity home = Robolectric.buildActivity(AppSecondActivity.class).setup().get();
        RecyclerView strip = home.findViewById(R.id.recyclerview);
        assertEquals(asList("Sample App 2"), names(strip));
        assertEquals(1, AppConfig.secondMoreAppsList.size());
        ImageView icon = strip.getChildAt(0).findViewById(R.id.more_app_icon);
        // The icon loads asynchronously, so the test waits for a BitmapDrawable before asserting
        // on it.
        Device.waitUntil(() -> icon.getDrawable() instanceof BitmapDrawable);
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);
        // The icon URL is the backend base URL plus the item's image path.
        assertTrue(queued.contains(device.backend.baseUrl() + "examplevendor/hdvideoplayer/icons/app2.png"));
        // Clicking the row view itself, not a child, must open the store link.
        strip.getChildAt(0).performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(STORE + "org.example.sample2", link.getDataString());
    }

    /** Both more-apps lists show a cached list without a request, except on every 10th visit. */
    @Test
    public void cachedListsReloadEveryTenthVisit() throws Exception {
        device = new Device(true);
        MoreAppItem cached = new MoreAppItem();
        cached.setAppName("Cached");
        // The cached item's image points at the backend root, so showing it needs no extra feed
        // request.
        cached.setAppImage(device.backend.baseUrl());
        // Counter 8 makes the loop's first pass visit 9 and its second pass visit 10.
        visits("1,2,3", 8);
        AppConfig.secondMoreAppsList.add(cached);
        AppConfig.appIds = "2,3,4,5";
        AppConfig.moreAppsList.add(cached);
        // Both screens request this same URL. That is why visit 10 expects it twice.
        String feed = MyApplication.baseUrl + AppConfig.moreAppsPath + AppConfig.moreAppsQuery;
        List<String> queued = queued();
        // Pass 9 expects zero feed requests and exactly "Cached", "Cached", one from each list.
        // Pass 10 expects two requests in total, because queued accumulates. It also expects the
        // fetched names to replace the cached ones.
        for (int visit = 9; visit <= 10; visit++) {
            Activity home = Robolectric.buildActivity(AppSecondActivity.class).setup().get();
            Activity last = Robolectric.buildActivity(AppLastActivity.class).setup().get();
            assertNull(shadowOf(home).getLastRequestedPermission());
            assertEquals(visit == 10 ? 2 : 0, Collections.frequency(queued, feed));
            List<String> shown = names(home.findViewById(R.id.recyclerview));
            shown.addAll(names(last.findViewById(R.id.last_recyclerview)));
            assertEquals(visit == 10, shown.containsAll(asList("Sample App 1", "Sample App 3", "Sample App 5")));
            // On the reload visit, shown may hold any names. On other visits it must be exactly
            // the two cached rows.
            assertTrue(visit == 10 || shown.equals(asList("Cached", "Cached")));
        }
    }

    /**
     * Must run before an activity is built. It sets both counters to the same value and empties
     * both lists. It also turns more-apps on, so every test starts from a known visit state.
     */
    private static void visits(String ids, int counter) {
        AppConfig.secondAppIds = ids;
        AppConfig.secondCounter = AppConfig.moreAppsCounter = counter;
        AppConfig.secondMoreAppsList.clear();
        AppConfig.moreAppsList.clear();
        AppConfig.moreAppsEnabled = true;
    }

    /**
     * Records the URL of each request at REQUEST_QUEUED. The returned list keeps growing while the
     * test runs, so counts taken from it are cumulative.
     */
    private static List<String> queued() {
        List<String> urls = new ArrayList<>();
        MyApplication.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                urls.add(request.getUrl());
            }
        });
        return urls;
    }

    /** The names a more-apps list shows once its adapter is set, sorted. */
    static List<String> names(RecyclerView list) {
        // The adapter is set only after the data arrives, so layout before that would find no
        // rows.
        Device.waitUntil(() -> list.getAdapter() != null);
        // Lays the list out so that its rows exist as child views.
        Device.layout(list);
        List<String> names = new ArrayList<>();
        // Only child views that are currently laid out are read. A row outside the laid-out area
        // would be missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.more_app_name)).getText().toString());
        }
        Collections.sort(names);
        return names;
    }

    static Intent open(Activity activity, int button) {
        // The click's effects may be posted, so the main looper is idled before the started
        // activity is read.
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so each call sees only what its own click
        // started. It returns null if nothing started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks a button whose screen opens through the ad flow; checks the HUD was dismissed. */
    static String viaAd(Activity activity, int button) {
        String started = open(activity, button).getComponent().getClassName();
        // The latest dialog is the ad flow's HUD, and it must be dismissed once the target screen
        // has been started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return started;
    }
}
