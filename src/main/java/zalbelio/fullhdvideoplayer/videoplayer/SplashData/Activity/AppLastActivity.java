/*
 * Shows the exit screen: a three-column grid of other apps read from a JSON feed and filtered by a
 * configured id list, plus buttons to go back, rate this app or leave. The app list is kept in the
 * static AppConfig.moreAppsList, so onCreate fetches it through loadMoreApps only when that list
 * is empty or the shared visit counter reaches a multiple of ten, and otherwise reshuffles the
 * kept list. Pressing back does not leave the screen; it reveals the exit panel. Going back or
 * leaving first tries to load an interstitial behind a progress dialog, then starts the next
 * activity and finishes this one whether or not the ad loaded.
 */
package zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kaopiz.kprogresshud.KProgressHUD;

import zalbelio.fullhdvideoplayer.videoplayer.R;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.AppConfig;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import adapter.MoreAppsAdapter;

import model.MoreAppItem;

public class AppLastActivity extends AppCompatActivity {
    @BindView(R.id.last_recyclerview)
    RecyclerView last_recyclerview;
    @BindView(R.id.img_last_late)
    ImageView img_last_late;
    @BindView(R.id.img_last_rate)
    ImageView img_last_rate;
    @BindView(R.id.img_last_exit)
    ImageView img_last_exit;
    @BindView(R.id.last_exit_layout)
    RelativeLayout last_exit_layout;
    private GridLayoutManager layoutManager;
    private MoreAppsAdapter moreAppsAdapter;
    /**
     * Ids allowed in the grid, parsed from AppConfig.appIds in onCreate; Arrays.asList gives a
     * fixed-size list, so it can be searched but not added to.
     */
    List<String> appIdList;
    /**
     * Collects every id seen in each response, accepted or not; this class never clears it, so
     * repeated fetches keep appending.
     */
    List<String> loadedIds = new ArrayList<>();
    /**
     * Holds the interstitial handed to the load callback in showAdThenStart, or null after a
     * failed load.
     */
    private InterstitialAd interstitialAd;
    /**
     * Passed to addToRequestQueue, which uses it as the Volley request tag.
     */
    public String requestTag = "string_req";
    /**
     * Items that passed the id filter in this activity's fetches; an item whose link points at
     * this app is added and then removed again.
     */
    public ArrayList<MoreAppItem> moreApps = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Back does not finish the activity; it only makes the exit panel visible, and the panel's
        // buttons decide where to go next.
        last_exit_layout.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_act_last);
        ButterKnife.bind(AppLastActivity.this);

        // Turns off click handling on the panel container itself; the buttons inside keep the
        // listeners set by the view binding.
        last_exit_layout.setClickable(false);

        String str = AppConfig.appIds;
        // Splits on commas with no trimming, so a setting of "12, 15" yields "12" and " 15", and
        // the feed id "15" would not match the second entry.
        String[] appIdArr = str.split(",");
        appIdList = Arrays.asList(appIdArr);

        last_recyclerview.setFocusable(false);
        // Three columns scrolling vertically; the same manager is reused by whichever branch
        // attaches the adapter.
        layoutManager = new GridLayoutManager(getApplicationContext(), 3, LinearLayoutManager.VERTICAL, false);


        // The counter is static in AppConfig, so it counts visits across instances for the life of
        // the process; with a filled list, going from 9 to 10 triggers a fetch while going from 10
        // to 11 reuses the list.
        AppConfig.moreAppsCounter++;
        // Load the list when it is empty and again on every tenth visit
        if (AppConfig.moreAppsList.size() == 0 || AppConfig.moreAppsCounter % 10 == 0) {
            loadMoreApps();
        } else {
            // Shuffles the shared static list in place, so each visit shows the kept apps in a new
            // order and that order carries over to the next visit.
            Collections.shuffle(AppConfig.moreAppsList);
            moreAppsAdapter = new MoreAppsAdapter(this, AppConfig.moreAppsList);
            last_recyclerview.setLayoutManager(layoutManager);
            last_recyclerview.setAdapter(moreAppsAdapter);
        }


    }

    private void loadMoreApps() {

        // GET on the base URL plus path and query; the body must be a JSON object whose "moreapp"
        // array holds objects with string fields id, appname, appimage and applink.
        StringRequest req = new StringRequest(Request.Method.GET,
                MyApplication.baseUrl + AppConfig.moreAppsPath + AppConfig.moreAppsQuery,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers this listener on the main thread, so the RecyclerView
                        // can be touched directly here.
                        if (response != null) {

                            try {
                                JSONObject json = new JSONObject(response);

                                JSONArray feedArray = json.getJSONArray("moreapp");
                                // The list is cleared only after the body parsed and the array was
                                // found, so a body that fails to parse leaves the previous list
                                // intact; an error partway through the loop leaves it partly
                                // refilled.
                                AppConfig.moreAppsList.clear();

                                for (int i = 0; i < feedArray.length(); i++) {
                                    JSONObject feedObj = feedArray.getJSONObject(i);

                                    // getString throws when a key is missing, which ends the whole
                                    // loop through the catch below.
                                    String id = feedObj.getString("id");
                                    String appname = feedObj.getString("appname");
                                    String appimage = feedObj.getString("appimage");
                                    String applink = feedObj.getString("applink");

                                    loadedIds.add(id);

                                    // Only ids named in AppConfig.appIds are kept, matched exactly
                                    // and case-sensitively.
                                    if (appIdList.contains(id)) {
                                        MoreAppItem item = new MoreAppItem();
                                        item.setId(id);
                                        item.setAppName(appname);
                                        item.setAppImage(appimage);
                                        item.setAppLink(applink);
                                        moreApps.add(item);
                                        // Drops the entry whose link has an id query parameter
                                        // equal to this app's package, ignoring case; a link with
                                        // no id parameter gives null, which equalsIgnoreCase
                                        // treats as not equal, so that entry is kept.
                                        if (getPackageName().equalsIgnoreCase(Uri.parse(applink).getQueryParameter("id"))) {
                                            moreApps.remove(item);
                                        } else {
                                            AppConfig.moreAppsList.add(item);
                                        }
                                    }

                                    Collections.shuffle(moreApps);
                                    moreAppsAdapter = new MoreAppsAdapter(AppLastActivity.this, AppConfig.moreAppsList);
                                    last_recyclerview.setLayoutManager(layoutManager);
                                    last_recyclerview.setAdapter(moreAppsAdapter);

                                }
                            } catch (Exception e) {
                                // A parse error is only printed; the grid keeps whatever adapter
                                // was last attached.
                                e.printStackTrace();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged; with an empty list the grid then stays empty for
                // this visit.
                VolleyLog.d("", "Error: " + error.getMessage());
            }
        }
        );
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(req, requestTag);
    }

    /**
     * Opens the URI with ACTION_VIEW; if no installed activity can handle it, startActivity throws
     * ActivityNotFoundException and a toast is shown instead of a crash.
     */
    public void openPlayStoreLink(String link) {
        Uri uri = Uri.parse(link);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * One handler for the three exit-panel buttons; the view binding class attaches it through
     * debouncing listeners.
     */
    @OnClick({R.id.img_last_late, R.id.img_last_rate, R.id.img_last_exit})
    public void onViewClicked(View view) {
        Intent goal;
        switch (view.getId()) {
            case R.id.img_last_late:
                // This button returns to the menu screen rather than leaving.
                goal = new Intent(this, AppSecondActivity.class);
                showAdThenStart(goal, this);
                break;
            case R.id.img_last_rate:
                // Rating opens this app's own store page and leaves this screen open underneath.
                openPlayStoreLink("https://play.google.com/store/apps/details?id=" + getPackageName());
                break;
            case R.id.img_last_exit:
                goal = new Intent(this, AppThankYouActivity.class);
                showAdThenStart(goal, this);
                break;

        }
    }

    /**
     * Shows a non-cancellable progress dialog set at 90 of 100, then loads one interstitial; both
     * callbacks dismiss the dialog, start the given intent and finish this activity, and on
     * success the ad is shown over the passed context, which must be an Activity for the cast to
     * work.
     */
    public void showAdThenStart(Intent intent, Context context) {
        KProgressHUD progressHUD = KProgressHUD.create(this);
        progressHUD.setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE);
        progressHUD.setLabel("Ad Loading...");
        progressHUD.setMaxProgress(100);
        // The user can't dismiss the dialog, so it stays until one of the two load callbacks runs.
        progressHUD.setCancellable(false);
        progressHUD.show();
        // Progress is set once and never advanced; the dialog stays at 90 until dismissed.
        progressHUD.setProgress(90);

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, AppConfig.interstitialAdUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        progressHUD.dismiss();
                        startActivity(intent);
                        finish();
                        interstitialAd = ad;
                        if (interstitialAd != null) {
                            interstitialAd.show((Activity) context);
                        } else {
                            Log.e("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load still opens the next screen, so leaving never depends on
                        // an ad being available.
                        Log.e("TAG", loadAdError.getMessage());
                        progressHUD.dismiss();
                        interstitialAd = null;

                        startActivity(intent);
                        finish();
                    }
                });
    }
}
