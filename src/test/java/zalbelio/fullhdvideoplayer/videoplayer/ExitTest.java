/*
 * Checks the exit-flow screens under Robolectric: AppLastActivity with its back-apps grid and exit
 * panel, and AppThankYouActivity. Navigation checks go through HomeTest helpers; open's result is
 * read as an intent, and viaAd's result is compared with an activity class name.
 */
package zalbelio.fullhdvideoplayer.videoplayer;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity.AppLastActivity;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity.AppSecondActivity;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity.AppThankYouActivity;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /** The exit screen shows the back apps in 3 columns; Back shows the panel whose Rate, Later and Exit lead on. */
    @Test
    public void exitScreen() throws Exception {
        Device device = new Device(true);
        // Sets four ids, an emptied list and a zero counter, so the grid's rows come from the
        // backend for exactly these ids and not from state an earlier test left.
        AppConfig.appIds = "2,3,4,5";
        AppConfig.moreAppsList.clear();
        AppConfig.moreAppsCounter = 0;
        Activity last = Robolectric.buildActivity(AppLastActivity.class).setup().get();
        RecyclerView grid = last.findViewById(R.id.last_recyclerview);
        assertEquals(asList("Sample App 2", "Sample App 3", "Sample App 4", "Sample App 5"), HomeTest.names(grid));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View panel = last.findViewById(R.id.last_exit_layout);
        assertEquals(View.GONE, panel.getVisibility());
        // Back opens the hidden panel instead of leaving the screen.
        last.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Rate opens the store link built from the package name and leaves the screen running.
        assertEquals(HomeTest.STORE + last.getPackageName(), HomeTest.open(last, R.id.img_last_rate).getDataString());
        assertFalse(last.isFinishing());
        assertEquals(AppSecondActivity.class.getName(), HomeTest.viaAd(last, R.id.img_last_late));
        assertTrue(last.isFinishing());
        // Later finished the previous screen, so a new one is built for the Exit check.
        last = Robolectric.buildActivity(AppLastActivity.class).setup().get();
        assertEquals(AppThankYouActivity.class.getName(), HomeTest.viaAd(last, R.id.img_last_exit));
        assertTrue(last.isFinishing());
        device.stop();
    }

    /** Back is ignored on the thank-you screen; a tap on it finishes. */
    @Test
    public void thankYou() {
        // Runs without a Device, since the thank-you screen needs no backend or media.
        Activity thanks = Robolectric.buildActivity(AppThankYouActivity.class).setup().get();
        thanks.onBackPressed();
        assertFalse(thanks.isFinishing());
        thanks.findViewById(R.id.layout_exit).performClick();
        assertTrue(thanks.isFinishing());
    }
}
