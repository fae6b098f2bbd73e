package zalbelio.fullhdvideoplayer.videoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity.AppSecondActivity;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity.AppSplashActivity;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.AppConfig;

/**
 * The start: runs the app in its host as a device would, from the launcher activity, and prints the
 * screen it reached. Run alone with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Device device = new Device(true);
        Activity splash = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        System.out.println("Splash: " + ((TextView) splash.findViewById(R.id.app_name)).getText());
        // Volley answers on the main looper, so this polls that looper until the config reply has
        // filled appIds.
        Device.waitUntil(() -> !AppConfig.appIds.isEmpty());
        // Moves the looper clock forward 5 s so that tasks the splash posted with a delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Reads which activity the splash started and builds that one, so the run follows the
        // app's own choice of next screen.
        Class<?> next = Class.forName(shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        Activity home = Robolectric.buildActivity(next.asSubclass(Activity.class)).setup().get();
        System.out.println("Screen on top: " + home.getClass().getSimpleName());
        System.out.println("Config: interstitial=" + AppConfig.interstitialAdUnitId + " native=" + AppConfig.nativeAdUnitId
                + " middle apps=" + AppConfig.secondAppIds + " back apps=" + AppConfig.appIds + " policy=" + AppConfig.accPolicy);
        RecyclerView strip = home.findViewById(R.id.recyclerview);
        Device.waitUntil(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 0);
        // Without a measure and layout pass the strip has no child rows to read.
        Device.layout(strip);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < strip.getChildCount(); i++) {
            shown.append(" [").append(((TextView) strip.getChildAt(i).findViewById(R.id.more_app_name)).getText()).append(']');
        }
        System.out.println("More-apps strip:" + shown);
        device.stop();
    }
}
