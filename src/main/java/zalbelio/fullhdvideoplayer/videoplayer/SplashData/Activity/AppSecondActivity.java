/*
 * Runs the menu screen: it asks for storage and camera permissions, fills a container with a
 * native ad, animates the video call button, and shows a one-row horizontal strip of other apps.
 * The strip is fetched and filtered like the exit screen's grid but uses its own static list,
 * counter and id setting, and appears only when AppConfig.moreAppsEnabled is set. The buttons open
 * the folder list or room screen after an interstitial attempt, open the policy page, rate or
 * browse in the store, or share a banner image through a FileProvider URI. Back does not close
 * this screen; it starts the exit screen on top.
 */
package zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kaopiz.kprogresshud.KProgressHUD;

import zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity.FolderListActivity;
import zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity.RoomActivity;
import zalbelio.fullhdvideoplayer.videoplayer.R;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.AppConfig;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import adapter.MoreAppsAdapter;

import model.MoreAppItem;

public class AppSecondActivity extends AppCompatActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.img_three_start)
    ImageView img_three_start;
    @BindView(R.id.img_three_videocall)
    ImageView img_three_videocall;
    @BindView(R.id.img_three_policy)
    ImageView img_three_policy;
    @BindView(R.id.img_three_alumb)
    ImageView img_three_alumb;
    @BindView(R.id.img_three_rate)
    ImageView img_three_rate;
    @BindView(R.id.img_three_share)
    ImageView img_three_share;
    @BindView(R.id.img_three_more)
    ImageView img_three_more;
    private GridLayoutManager layoutManager;
    private MoreAppsAdapter adapter;
    /**
     * Set by shareImage just before it is put into the share intent.
     */
    private Uri shareUri;
    private InterstitialAd interstitialAd;
    /**
     * Ids allowed in the strip, parsed from AppConfig.secondAppIds; fixed-size because it comes
     * from Arrays.asList.
     */
    List<String> appIdList;
    /**
     * Every id seen in responses, accepted or not; this class never clears it.
     */
    List<String> loadedIds = new ArrayList<>();
    /**
     * Passed to addToRequestQueue as the Volley request tag.
     */
    public String requestTag = "string_req";
    /**
     * Items that passed the id filter in this activity's fetches.
     */
    public ArrayList<MoreAppItem> moreApps = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Starts the exit screen without finishing this one, so this activity stays on the back
        // stack.
        startActivity(new Intent(this, AppLastActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_act_second);
        ButterKnife.bind(AppSecondActivity.this);

        // Asks only when at least one of the three permissions is missing; onCreate carries on
        // without waiting for the user's answer.
        if (!hasPermissions()) {
            requestPermissions();
        }

        // The view with this id must be a LinearLayout, since loadNativeAd takes that type and the
        // lookup is cast to it; the ad replaces its children once loaded.
        loadNativeAd(findViewById(R.id.native_ad_container));

        Animation animAlpha = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation);
        // Loaded and started once here; any repetition comes from the animation resource itself.
        img_three_videocall.startAnimation(animAlpha);

        String str = AppConfig.secondAppIds;
        // Splits on commas without trimming, so spaces around ids in the setting stop them from
        // matching.
        String[] appIdArr = str.split(",");

        appIdList = Arrays.asList(appIdArr);

        recyclerview.setFocusable(false);
        // Span count 1 with horizontal orientation makes a single scrolling row.
        layoutManager = new GridLayoutManager(getApplicationContext(), 1, LinearLayoutManager.HORIZONTAL, false);


        // Incremented before the enabled check, so visits with the strip turned off still advance
        // it; with a filled list the fetch happens when the count goes from 19 to 20 and the list
        // is reused from 20 to 21.
        AppConfig.secondCounter++;
        if (AppConfig.moreAppsEnabled) {
            // Load the list when it is empty and again on every tenth visit
            if (AppConfig.secondMoreAppsList.size() == 0 || AppConfig.secondCounter % 10 == 0) {
                loadMoreApps();
            } else {
                // Shuffles the shared static list in place, so the new order also carries over to
                // the next visit.
                Collections.shuffle(AppConfig.secondMoreAppsList);
                adapter = new MoreAppsAdapter(this, AppConfig.secondMoreAppsList);
                recyclerview.setLayoutManager(layoutManager);
                recyclerview.setAdapter(adapter);
            }
        }

    }

    private void loadMoreApps() {

        // Same feed URL as the exit screen; the two screens differ only in which id list filters
        // it and which static list they fill.
        StringRequest req = new StringRequest(Request.Method.GET,
                MyApplication.baseUrl + AppConfig.moreAppsPath + AppConfig.moreAppsQuery,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {

                            try {
                                JSONObject json = new JSONObject(response);

                                JSONArray feedArray = json.getJSONArray("moreapp");
                                // Clears only this screen's static list; the exit screen's list is
                                // untouched, and a parse failure before this point leaves it
                                // intact.
                                AppConfig.secondMoreAppsList.clear();

                                for (int i = 0; i < feedArray.length(); i++) {
                                    JSONObject feedObj = feedArray.getJSONObject(i);

                                    // A missing key throws here and ends the loop through the
                                    // catch below.
                                    String id = feedObj.getString("id");
                                    String appname = feedObj.getString("appname");
                                    String appimage = feedObj.getString("appimage");
                                    String applink = feedObj.getString("applink");

                                    loadedIds.add(id);

                                    // Keeps only ids named in AppConfig.secondAppIds, matched
                                    // exactly and case-sensitively.
                                    if (appIdList.contains(id)) {
                                        MoreAppItem item = new MoreAppItem();
                                        item.setId(id);
                                        item.setAppName(appname);
                                        item.setAppImage(appimage);
                                        item.setAppLink(applink);
                                        moreApps.add(item);
                                        // An entry whose link's id query parameter equals this
                                        // package, ignoring case, is taken out again so the app
                                        // never lists itself; a link without that parameter is
                                        // kept.
                                        if (getPackageName().equalsIgnoreCase(Uri.parse(applink).getQueryParameter("id"))) {
                                            moreApps.remove(item);
                                        } else {
                                            AppConfig.secondMoreAppsList.add(item);
                                        }
                                    }


                                    adapter = new MoreAppsAdapter(AppSecondActivity.this, moreApps);
                                    recyclerview.setLayoutManager(layoutManager);
                                    recyclerview.setAdapter(adapter);

                                }
                            } catch (Exception e) {
                                // Errors are only printed; the strip keeps its last adapter.
                                e.printStackTrace();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged, so with an empty list the strip stays empty.
                VolleyLog.d("", "Error: " + error.getMessage());
            }
        }
        );
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(req, requestTag);
    }

    private void requestPermissions() {
        // Asks for all three permissions together under request code 1.
        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA},
                1);

    }

    private void shareImage() {

        // Decodes the banner mipmap into a bitmap each time the share button is pressed.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.banner);

        // Saving the bitmap
        File file = new File(getExternalCacheDir() + "/" + "image" + ".png");
        try {
            // Writes to the same image.png in the external cache on every share, replacing the
            // previous copy.
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
        } catch (Exception e) {
            // A write failure is rethrown unchecked, so the share stops with a crash instead of
            // sending a missing file.
            throw new RuntimeException(e);
        }

// Launching the Share Intent
        Intent openInChooser = new Intent(Intent.ACTION_SEND);

        // The intent carries the store link as text and the PNG as a stream; receiving apps may
        // use either or both.
        openInChooser.setType("image/*");
        String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
        openInChooser.putExtra(Intent.EXTRA_TEXT, shareBody);
        // From API 23 the file goes through the FileProvider whose authority is the package name
        // plus ".provider"; getUriForFile throws if no provider is declared under that authority.
        // Older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        } else {
            shareUri = Uri.fromFile(file);
        }

        openInChooser.putExtra(Intent.EXTRA_STREAM, shareUri);
        startActivity(Intent.createChooser(openInChooser, "Share Image using"));
    }

    /**
     * True only when all three permissions are granted; a single missing one makes onCreate ask
     * for all three again.
     */
    public boolean hasPermissions() {
        return androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the URI with ACTION_VIEW and shows a toast instead of crashing when no app can handle
     * it.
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
     * Six buttons share this handler; the two that open app screens go through the interstitial,
     * the rest act at once.
     */
    @OnClick({R.id.img_three_start, R.id.img_three_videocall, R.id.img_three_policy, R.id.img_three_rate, R.id.img_three_share, R.id.img_three_more})
    public void onViewClicked(View view) {
        Intent goal;
        switch (view.getId()) {
            case R.id.img_three_start:
                goal = new Intent(this, FolderListActivity.class);
                showAdThenStart(goal, this);
                break;
            case R.id.img_three_videocall:
                goal = new Intent(this, RoomActivity.class);
                showAdThenStart(goal, this);
                break;
            case R.id.img_three_policy:
                // The policy page opens directly, with no ad attempt.
                startActivity(new Intent(this, WebActivity.class));
                break;
            case R.id.img_three_rate:
                openPlayStoreLink("https://play.google.com/store/apps/details?id=" + getPackageName());
                break;
            case R.id.img_three_share:
                shareImage();
                break;
            case R.id.img_three_more:
                // Opens the store page of the package named in AppConfig.moreAppsPackage rather
                // than this app's own page.
                openPlayStoreLink("https://play.google.com/store/apps/details?id=" + AppConfig.moreAppsPackage);
                break;
        }

    }

    /**
     * Same dialog-then-interstitial flow as on the exit screen, but this activity is not finished,
     * so returning from the next screen lands here again.
     */
    public void showAdThenStart(Intent intent, Context context) {
        KProgressHUD progressHUD = KProgressHUD.create(this);
        progressHUD.setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE);
        progressHUD.setLabel("Ad Loading...");
        progressHUD.setMaxProgress(100);
        progressHUD.setCancellable(false);
        progressHUD.show();
        progressHUD.setProgress(90);

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, AppConfig.interstitialAdUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        progressHUD.dismiss();
                        startActivity(intent);
                        interstitialAd = ad;
                        if (interstitialAd != null) {
                            interstitialAd.show((Activity) context);
                        } else {
                            Log.e("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        progressHUD.dismiss();
                        interstitialAd = null;

                        // A failed load still opens the next screen, so navigation never waits on
                        // an ad.
                        startActivity(intent);
                    }
                });
    }

    /**
     * Builds an AdLoader for the native ad unit, renders a loaded ad into the abc_admob_big layout
     * and swaps it into the given container; a failed load is only logged and the container keeps
     * its current children.
     */
    public void loadNativeAd(LinearLayout layout) {
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Inflated with no parent so it can be added to the container later; the root of
                // abc_admob_big must be a UnifiedNativeAdView for this cast to work.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.abc_admob_big, null);
                VideoController vc = nativeAd.getVideoController();
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void a() {
                        super.a();
                    }
                });

                MediaView mediaView = adView.findViewById(R.id.ad_media);
                ImageView mainImageView = adView.findViewById(R.id.ad_image);
                // Video ads use the MediaView and hide the static image; other ads show their
                // first image and hide the media view, so a non-video ad needs at least one image
                // or get(0) throws.
                if (vc.hasVideoContent()) {
                    adView.setMediaView(mediaView);
                    mainImageView.setVisibility(View.GONE);
                } else {
                    adView.setImageView(mainImageView);
                    mediaView.setVisibility(View.GONE);
                    mainImageView.setImageDrawable(
                            nativeAd.getImages().get(0).getDrawable());

                }

                // Set other ad assets.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                // Each asset view is registered with the ad view before setNativeAd, so the SDK
                // knows which views belong to which asset.
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                // A missing icon is removed with GONE, while missing price, store, rating and
                // advertiser use INVISIBLE and keep their space in the card.
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }

                // The rating comes as a Double and is narrowed to float for the RatingBar.
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Called after every asset view is filled and registered, so the SDK binds the
                // complete card.
                adView.setNativeAd(nativeAd);

                // Clear the container of any children before adding the ad view.
                layout.removeAllViews();

                // Add the ad view to the container.
                layout.addView(adView);
            }

        });

        // Default video options, attached through the native ad options below.
        VideoOptions videoOptions = new VideoOptions.Builder().build();

        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptions.build());

        // The listener only logs clicks, closes and failures; the loader is built and starts
        // loading straight away with a fresh request.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("Admob Native", "native click : ");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("Admob Native", "native closed : ");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // The error code is logged as a raw int.
                Log.e("Admob Native", "Failed to load native: " + i);
            }

            @Override
            public void F() {
                super.F();
            }

            @Override
            public void G() {
                super.G();
            }

            @Override
            public void I() {
                super.I();
            }

            @Override
            public void J() {
                super.J();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
