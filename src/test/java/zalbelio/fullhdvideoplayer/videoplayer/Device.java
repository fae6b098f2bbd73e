package zalbelio.fullhdvideoplayer.videoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;
import stubs.media.MediaStoreProvider;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.MyApplication;

/**
 * What a device and its user give the app: the backend stand-in behind MyApplication.baseUrl, the
 * media-store stand-in with a few videos in two folders, and the permissions granted.
 */
public final class Device {

    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    public final BackendServer backend;

    public Device(boolean grant) throws Exception {
        // FileProvider keeps its roots in a static map, but each test gets new storage folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        backend = BackendServer.start();
        MyApplication.baseUrl = backend.baseUrl();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        addVideo("Movies", "trip.mp4", 65_000);
        addVideo("Movies", "party.mp4", 3_723_000);
        addVideo("Camera", "clip.mp4", 5_000);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
    }

    /** Writes a video file under the external storage and adds its row, as the media scanner would. */
    public static File addVideo(String folder, String name, long durationMs) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        MediaStoreProvider.addVideo(RuntimeEnvironment.getApplication().getContentResolver(), file, durationMs);
        return file;
    }

    /** Runs the main looper until the condition holds (Volley answers on it), for up to 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            looper.poll(100);
            looper.idle();
        }
    }

    /** Also runs the main looper, where ButterKnife turns clicks on again after each click. */
    /** Lays a list out on a 1080x1920 screen, so its rows exist as children. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }
}
