/*
 * Shows the privacy policy page whose address the splash screen stored in AppConfig.accPolicy, in
 * a WebView below a toolbar with an up arrow. http and https links stay in the WebView, while
 * other schemes are handed to any app that can open them. Load errors appear as toasts.
 */
package zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import zalbelio.fullhdvideoplayer.videoplayer.R;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.AppConfig;

public class WebActivity extends AppCompatActivity {

    WebView policyWebView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_activity_web);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("App Privacy Policy");

        policyWebView = findViewById(R.id.acc_policy);
        WebSettings webSettings = policyWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        policyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(getApplicationContext(), description, Toast.LENGTH_SHORT).show();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                // For example, a mailto: link fails both checks, so it goes out as an ACTION_VIEW
                // intent and the method returns true, which keeps the WebView from loading it. An
                // https link returns false and loads in place.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        // If the splash fetch did not set this field, the URL is whatever AppConfig held before.
        policyWebView.loadUrl(AppConfig.accPolicy);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow acts like Back and closes this screen; the call still falls through
                // to super afterwards.
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
