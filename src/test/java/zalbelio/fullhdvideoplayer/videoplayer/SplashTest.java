/*
 * Tests AppSplashActivity. The screen fetches config from MyApplication.baseUrl, copies the values
 * into AppConfig and then starts AppSecondActivity. The second test checks that a refused
 * connection and three odd reply bodies still end on a started screen. Those replies come from a
 * local HttpServer that serves whatever reply holds.
 */
package zalbelio.fullhdvideoplayer.videoplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;

import zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity.AppSecondActivity;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity.AppSplashActivity;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.AppConfig;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.MyApplication;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Set by the test thread and read by the HttpServer handler thread, hence volatile.
     */
    private static volatile String reply;

    /** The config reply lands in AppConfig and the home screen opens 5 s later. */
    @Test
    public void replyIsCopiedThenHomeOpens() throws Exception {
        Device device = new Device(true);
        // Blanked so that a non-empty appIds marks the moment the reply has been copied.
        AppConfig.interstitialAdUnitId = AppConfig.nativeAdUnitId = AppConfig.secondAppIds = AppConfig.appIds = AppConfig.accPolicy = "";
        Activity splash = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        Device.waitUntil(() -> !AppConfig.appIds.isEmpty());
        assertEquals("example-admob-interstitial", AppConfig.interstitialAdUnitId);
        assertEquals("example-admob-native", AppConfig.nativeAdUnitId);
        assertEquals("1,2,3", AppConfig.secondAppIds);
        assertEquals("2,3,4,5", AppConfig.appIds);
        assertEquals(device.backend.baseUrl() + "examplevendor/hdvideoplayer/policy.html", AppConfig.accPolicy);
        // 3900 ms plus 1100 ms gives 5000 ms. Nothing has started at 3.9 s, and home starts by 5 s
        // of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(AppSecondActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash closes itself after starting home.
        assertTrue(splash.isFinishing());
        device.stop();
    }

    /** A network error toasts and moves on; so do an empty list, a reply not JSON and one missing a key. */
    @Test
    public void errorsAndOddReplies() throws Exception {
        // Bound and then closed, so the port refuses the connection.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        MyApplication.baseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        closed.close();
        Activity splash = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        // The toast appears only after the request fails, hence the wait.
        Device.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please Check Internet Connection !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(AppSecondActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets status 200 with the current reply as its body.
        server.createContext("/", ex -> {
            byte[] body = reply.getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        MyApplication.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // An empty list, a body that is not JSON, and an entry without the expected keys must each
        // still start a screen.
        assertNotNull(nextAfter("{\"myappsdata\":[]}"));
        assertNotNull(nextAfter("<html>down</html>"));
        assertNotNull(nextAfter("{\"myappsdata\":[{\"flag\":true}]}"));
        server.stop(0);
    }

    /**
     * Each wait pass advances the main looper 5 s so that the delayed start can run. A wall-clock
     * limit of 2 s ends the wait. If nothing started, the result is null and the caller's
     * assertNotNull fails.
     */
    private static Intent nextAfter(String body) {
        reply = body;
        Activity splash = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        long end = System.currentTimeMillis() + 2000;
        Device.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return shadowOf(splash).peekNextStartedActivity() != null || System.currentTimeMillis() > end;
        });
        return shadowOf(splash).getNextStartedActivity();
    }
}
