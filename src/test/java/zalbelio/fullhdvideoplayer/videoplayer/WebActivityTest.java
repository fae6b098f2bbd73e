/*
 * Tests the policy screen WebActivity. It must title its toolbar, load AppConfig.accPolicy, let
 * the WebView handle an https link, start ACTION_VIEW for a mailto link and finish on the up
 * button.
 */
package zalbelio.fullhdvideoplayer.videoplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity.WebActivity;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /** The policy screen titles its toolbar, loads AppConfig.accPolicy, sends non-http links out and leaves on up. */
    @Test
    public void policyPage() {
        // Set before the activity is built, because the page is loaded during setup.
        AppConfig.accPolicy = "http://127.0.0.1/policy.html";
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        ActionBar bar = web.getSupportActionBar();
        assertEquals("App Privacy Policy", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        WebView page = web.findViewById(R.id.acc_policy);
        assertEquals(AppConfig.accPolicy, shadowOf(page).getLastLoadedUrl());

        WebViewClient client = shadowOf(page).getWebViewClient();
        // false means the WebView loads the https page itself, so no activity starts.
        assertFalse(client.shouldOverrideUrlLoading(page, "https://example.org/terms"));
        assertNull(shadowOf(web).getNextStartedActivity());
        // true means the mailto link was handed to an ACTION_VIEW intent instead of being loaded
        // in the page.
        assertTrue(client.shouldOverrideUrlLoading(page, "mailto:privacy@example.org"));
        Intent out = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("mailto:privacy@example.org", out.getDataString());

        // Clicking the home item, which is the up arrow, must finish the activity.
        shadowOf(web).clickMenuItem(android.R.id.home);
        assertTrue(web.isFinishing());
    }
}
