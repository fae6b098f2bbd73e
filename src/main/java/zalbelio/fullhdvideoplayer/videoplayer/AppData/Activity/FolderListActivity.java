/*
 * Shows the device's video folders in a swipe-to-refresh list once both storage permissions are
 * granted, and fills a native ad container on the same screen. onCreate binds the views, starts
 * the native ad load and asks for permission. When permission is already held, onCreate builds the
 * adapter and calls loadVideos; otherwise onRequestPermissionsResult either does that same setup
 * or switches to the no-data panel. The adapter and videoList are shared by onCreate, the refresh
 * listener and the permission callback, and loadVideos needs the adapter to exist first.
 * showAdThenStart loads an interstitial and starts the given Intent whether or not the ad arrives.
 */
package zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.kaopiz.kprogresshud.KProgressHUD;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import util.FolderLoader;
import util.PlaylistHolder;
import model.Folder;
import app.video.ui.FolderAdapter;

import zalbelio.fullhdvideoplayer.videoplayer.R;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class FolderListActivity extends AppCompatActivity {


    /**
     * Holds the folders from the latest loadVideos call; each call points it at a new list from
     * FolderLoader.
     */
    List<Folder> videoList = new ArrayList<>();
    /**
     * Stays null until storage permission is confirmed in onCreate or onRequestPermissionsResult,
     * so loadVideos must not run before one of them sets it.
     */
    FolderAdapter adapter;

    /**
     * These view fields are filled by ButterKnife.bind in onCreate; they are null before that call
     * and after the binding's unbind.
     */
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout fullhdvideoplayer_swipeToRefresh;
    @BindView(R.id.videoRecycler)
    RecyclerView fullhdvideoplayer_recyclerView;
    @BindView(R.id.rl_no_data)
    RelativeLayout fullhdvideoplayer_noData;
    @BindView(R.id.rl_title)
    RelativeLayout fullhdvideoplayer_title;
    @BindView(R.id.tv_title)
    TextView fullhdvideoplayer_titleTextView;

    /**
     * Set true only in onRequestPermissionsResult, for a permission that is neither granted nor
     * eligible for a rationale; nothing here resets it, so onClickRetry only shows a toast from
     * then on.
     */
    public boolean permissionDenied = false;
    private InterstitialAd interstitialAd;

    /**
     * Returns true only when both WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE are granted; a
     * single missing permission counts as no access.
     */
    private boolean hasStoragePermissions() {
        int writeExternalStorageAllow = ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readExternalStorageAllow = ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (writeExternalStorageAllow == PackageManager.PERMISSION_GRANTED && readExternalStorageAllow == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else

            return false;
    }

    /**
     * Treats the toolbar Up arrow like the back key and returns true to mark the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Returns true at once when both permissions are held. Otherwise it starts the system request
     * for both with code 200 and returns false; the answer arrives later in
     * onRequestPermissionsResult, which checks for that same code.
     */
    public boolean checkStoragePermission() {
        if (hasStoragePermissions()) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new
                            String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
                    , 200);
            return false;
        }
    }

    /**
     * Shows a non-cancellable progress dialog while an interstitial loads. Both load callbacks
     * dismiss the dialog and start intent; only after a successful load is the ad then shown on
     * context.
     */
    public void showAdThenStart(final Intent intent, final Context context) {
        // setCancellable(false) and show() are applied before setProgress(90); keep the dialog setup
        // together so it is shown as one.
        final KProgressHUD progressHud = KProgressHUD.create(this);
        progressHud.setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE);
        progressHud.setLabel("Ad Loading...");
        progressHud.setMaxProgress(100);
        progressHud.setCancellable(false);
        progressHud.show();
        // Progress is set once to 90 of 100 and never advanced; because the dialog cannot be
        // cancelled, it closes only through dismiss in one of the callbacks below.
        progressHud.setProgress(90);
        // A fresh request is built on every call, so each call loads its own ad from the unit id
        // in AppConfig.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, AppConfig.interstitialAdUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // Handle the error
                        Log.e("TAG", loadAdError.getMessage());
                        progressHud.dismiss();
                        // Drops any ad stored by an earlier successful load, so the field is null
                        // after a failure.
                        interstitialAd = null;
                        startActivity(intent);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        progressHud.dismiss();
                        // The Intent is started before the ad is shown, so on both paths the user
                        // reaches the target screen.
                        startActivity(intent);
                        FolderListActivity.this.interstitialAd = interstitialAd;
                        if (FolderListActivity.this.interstitialAd != null) {
                            // context must be an Activity, or this cast throws ClassCastException.
                            FolderListActivity.this.interstitialAd.show((Activity) context);
                        } else {
                            Log.e("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }
                });
    }

    /**
     * Replaces everything in nativeAdLayout with one populated ad view when an ad arrives. Load
     * failures are only logged and leave the container as it was.
     */
    public void loadNativeAd(final LinearLayout nativeAdLayout) {
        // The listener and options below are attached to this builder before build(); nothing is
        // requested until loadAd runs.
        final AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdUnitId);
        // OnUnifiedNativeAdLoadedListener implementation.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Inflated with no parent; the view is attached to nativeAdLayout only after it is
                // fully filled in.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.abc_admob_small, null);
                // The controller is read first because hasVideoContent decides below whether the
                // MediaView or the plain image view carries the main asset.
                VideoController vc = unifiedNativeAd.getVideoController();
                // The registered callback only forwards to the superclass and adds no behaviour of
                // its own.
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void a() {
                        super.a();
                    }
                });

                MediaView mediaView = adView.findViewById(R.id.ad_media);
                ImageView mainImageView = adView.findViewById(R.id.ad_image);

                // Exactly one of the two main views stays visible: video ads use the MediaView,
                // and all other ads use the first image.
                if (vc.hasVideoContent()) {

                    adView.setMediaView(mediaView);
                    mainImageView.setVisibility(View.GONE);
                } else {
                    adView.setImageView(mainImageView);
                    mediaView.setVisibility(View.GONE);
                    List<NativeAd.Image> images = unifiedNativeAd.getImages();
                    // Expects a non-video ad to carry at least one image; with an empty list,
                    // get(0) throws IndexOutOfBoundsException.
                    mainImageView.setImageDrawable(images.get(0).getDrawable());

                }

                // Set other ad assets.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                // The headline is guaranteed to be in every UnifiedNativeAd.
                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

                ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());

                ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

                // A missing icon is hidden with GONE so it takes no space, while the optional
                // fields below use INVISIBLE and keep their space in the layout.
                if (unifiedNativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                }

                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                }

                // getStarRating returns a Double, which floatValue narrows for RatingBar.
                if (unifiedNativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(unifiedNativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                adView.setNativeAd(unifiedNativeAd);

                // Clearing first keeps at most one ad in the container, even when several loads
                // complete for it.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(adView);
            }
        });

        // Built with no settings, so video ads play with the SDK defaults.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);


        // Each callback writes to the error log under the tag "Admob Native" and changes no views.
        builder.withAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                Log.e("Admob Native","native closed : ");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // The int is the SDK error code, logged as it is.
                Log.e("Admob Native","Failed to load native: " + i);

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

            @Override
            public void onAdClicked() {
                super.onAdClicked();

                Log.e("Admob Native","native click : ");
            }
        });

        AdLoader adLoader = builder.build();

        // A new AdRequest is built on each call, so every loadNativeAd call sends a new request.
        adLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Reloads folders through FolderLoader on the calling thread and passes the same list object
     * to the adapter twice, once as the filtered folders and once through updateFolders. Requires
     * adapter to be non-null.
     */
    public void loadVideos() {
        videoList.clear();
        FolderLoader folderLoader = new FolderLoader(getApplicationContext());
        // loadFolders returns a new list, so after this line the field no longer points at the
        // list that was just cleared.
        videoList = folderLoader.loadFolders();
        adapter.setFilteredFolders(videoList);
        adapter.notifyDataSetChanged();
        adapter.updateFolders(videoList);

    }

    /**
     * Adds nothing to the default behaviour; onSupportNavigateUp and the back icon both route
     * through it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * After a permanent denial only a toast shows. Otherwise the permissions are asked for again.
     */
    @OnClick({R.id.btn_retry})
    public void onClickRetry() {
        if (permissionDenied)
            Toast.makeText(this, R.string.check_permission, Toast.LENGTH_SHORT).show();
        else
            checkStoragePermission();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        // Fills the @BindView fields and wires btn_retry through FolderListActivity_ViewBinding;
        // every later use of those fields depends on this call.
        ButterKnife.bind(this);
        // The view found for native_ad_container is passed straight to loadNativeAd, which takes a
        // LinearLayout.
        loadNativeAd(this.findViewById(R.id.native_ad_container));

        this.findViewById(R.id.ib_icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FolderListActivity.this.onBackPressed();
            }
        });
        if (permissionDenied)
            Toast.makeText(this, R.string.check_permission, Toast.LENGTH_SHORT).show();
        // When permission is missing, this block is skipped and adapter stays null until
        // onRequestPermissionsResult runs.
        if (checkStoragePermission()) {
            // Same setup as the granted branch of onRequestPermissionsResult; a change to one must
            // be matched in the other.
            fullhdvideoplayer_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new FolderAdapter(this);
            fullhdvideoplayer_recyclerView.setAdapter(adapter);
            fullhdvideoplayer_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    FolderListActivity.this.loadVideos();
                    // loadVideos returns only after the list is reloaded, so the spinner can be
                    // stopped right away.
                    FolderListActivity.this.fullhdvideoplayer_swipeToRefresh.setRefreshing(false);
                }
            });
            loadVideos();
        }
    }

    /**
     * Handles only request code 200 from checkStoragePermission. Each returned permission is
     * checked in turn and sets the screen state. With two permissions the later one decides the
     * final state, and when both are granted the list setup runs twice, each time with a new
     * adapter.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];

                // A rationale means the user denied the permission but can still be asked, so the
                // list is hidden and the no-data panel is shown while permissionDenied stays
                // false.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    fullhdvideoplayer_recyclerView.setVisibility(View.GONE);
                    fullhdvideoplayer_title.setVisibility(View.INVISIBLE);
                    fullhdvideoplayer_noData.setVisibility(View.VISIBLE);


                } else if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    // allowed
                    fullhdvideoplayer_recyclerView.setVisibility(View.VISIBLE);
                    fullhdvideoplayer_noData.setVisibility(View.GONE);
                    fullhdvideoplayer_title.setVisibility(View.VISIBLE);
                    fullhdvideoplayer_titleTextView.setText(getResources().getString(R.string.videos));
                    // Looks up the same id that ButterKnife bound in onCreate.
                    fullhdvideoplayer_swipeToRefresh = findViewById(R.id.swipeToRefresh);
                    fullhdvideoplayer_recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    adapter = new FolderAdapter(this);
                    fullhdvideoplayer_recyclerView.setAdapter(adapter);
                    fullhdvideoplayer_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            FolderListActivity.this.loadVideos();
                            FolderListActivity.this.fullhdvideoplayer_swipeToRefresh.setRefreshing(false);
                        }
                    });
                    // Runs inside the loop, once for each granted permission in this result.
                    loadVideos();
                } else {
                    // denied
                    permissionDenied = true;

                }

            }
        }
    }

    /**
     * Runs each time the activity comes to the foreground, including right after onCreate, and
     * reloads PlaylistHolder with the application context.
     */
    @Override
    public void onResume() {
        super.onResume();

        PlaylistHolder.reload(this.getApplicationContext());
    }
}
