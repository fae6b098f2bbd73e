/*
 * Shows a splash screen with an animated logo and name, posts the app's package name to a remote
 * endpoint, copies the returned settings into static AppConfig fields, and then opens
 * AppSecondActivity. onCreate binds the views and starts the request. The success, parse-failure
 * and network-error paths each end in openSecondActivity. Only the success path waits, for five
 * seconds, before moving on. Screens opened later read AppConfig, so they see fetched values only
 * when the reply parsed.
 */
package zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import zalbelio.fullhdvideoplayer.videoplayer.R;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.AppConfig;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class AppSplashActivity extends AppCompatActivity {

    @BindView(R.id.app_logo)
    ImageView app_logo;

    @BindView(R.id.app_name)
    TextView app_name;

    /**
     * Back is ignored, so the screen is left only through openSecondActivity, which every reply
     * and error reaches.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * finish() drops the splash, so Back on the next screen does not return here.
     */
    private void openSecondActivity() {
        startActivity(new Intent(getApplicationContext(), AppSecondActivity.class));
        finish();
    }

    private void fetchAppData() {

        // The URL is built by joining three static strings, so all three must be set before
        // onCreate runs.
        String strUrl = MyApplication.baseUrl + AppConfig.endpoint + AppConfig.endpointSuffix;

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray mJSONArray = new JSONObject(response).getJSONArray("myappsdata");

                            // Every array element writes the same fields, so with two elements the
                            // second one's values win. An empty array changes nothing and still
                            // leads to the delayed open.
                            for (int i = 0; i < mJSONArray.length(); i++) {
                                JSONObject mJsonObject = mJSONArray.getJSONObject(i);

                                // A missing key throws here. Fields written before the throw keep
                                // their new values, and the catch below moves on at once.
                                AppConfig.adEnabled = mJsonObject.getBoolean("flag");
                                AppConfig.admobAppId = mJsonObject.getString("admob_app_id");
                                AppConfig.admobBanner = mJsonObject.getString("admob_banner");
                                AppConfig.interstitialAdUnitId = mJsonObject.getString("admob_int");
                                AppConfig.nativeAdUnitId = mJsonObject.getString("admob_native");
                                AppConfig.fbBanner = mJsonObject.getString("fb_banner");
                                AppConfig.fbInterstitial = mJsonObject.getString("fb_int");
                                AppConfig.fbNative = mJsonObject.getString("fb_native");
                                AppConfig.accName = mJsonObject.getString("acc_name");
                                AppConfig.accLink = mJsonObject.getString("acc_link");
                                AppConfig.accPolicy = mJsonObject.getString("acc_policy");
                                AppConfig.secondAppIds = mJsonObject.getString("middle_app_list");
                                AppConfig.appIds = mJsonObject.getString("back_app_list");
                            }

                            // The no-argument Handler binds to the current thread's looper. Volley
                            // delivers this callback on the main thread, so openSecondActivity
                            // runs there after 5000 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    openSecondActivity();
                                }
                            }, 5000);

                        } catch (JSONException e) {
                            // After a parse failure the home screen opens with the config as
                            // it stands.
                            e.printStackTrace();
                            openSecondActivity();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error shows a toast and opens the home screen; nothing here
                        // sends the request again.
                        Toast.makeText(getApplicationContext(), "Please Check Internet Connection !!!", Toast.LENGTH_SHORT).show();
                        openSecondActivity();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("app_packagename", getPackageName());
                return params;
            }
        };

        // With a 75000 ms timeout, one retry and a multiplier of 1.0, Volley waits 75 s for the
        // first attempt and 150 s for the retry before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(75000, 1, 1.0F));

        // A fresh request queue is created for this single request.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.abc_act_splash);
        // Binding runs after setContentView, so the logo and name views exist when they are looked
        // up.
        ButterKnife.bind(this);

        app_logo.startAnimation(AnimationUtils.loadAnimation(AppSplashActivity.this, R.anim.i_toptextr));
        app_name.startAnimation(AnimationUtils.loadAnimation(AppSplashActivity.this, R.anim.i_toptextr));

        fetchAppData();
    }
}
