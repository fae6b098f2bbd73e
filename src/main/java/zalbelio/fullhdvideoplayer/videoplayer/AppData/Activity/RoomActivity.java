/*
 * Lists chat rooms in a one-column RecyclerView backed by the shared AppConfig.videoItems, which
 * loadRoomList fills from a JSON file fetched with Volley, and fills a native ad container on the
 * same screen. onCreate sets an adapter at once over whatever the shared list already holds, and
 * the network response sets a new adapter after refilling the list. Each row shows a room name and
 * a randomly generated online count. Tapping a row's button or image goes through showAdThenStart
 * to open VideoCallActivity. The two ad methods work as they do in FolderListActivity.
 */
package zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import model.VideoItem;

import zalbelio.fullhdvideoplayer.videoplayer.R;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.AppConfig;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.MyApplication;

import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

public class RoomActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate after loadRoomList has started; Volley delivers responses later on the
     * main thread, so the field is set before the response callback reads it.
     */
    RecyclerView roomList;
    private InterstitialAd interstitialAd;
    /**
     * Tag handed to addToRequestQueue along with the room list request.
     */
    public String requestTag = "string_req";

    /**
     * Shows a non-cancellable 90-of-100 progress dialog while an interstitial loads, then
     * dismisses it and starts intent whether the load succeeds or fails; only on success is the ad
     * then shown on context.
     */
    public void showAdThenStart(final Intent intent, final Context context) {
        final KProgressHUD progressHud = KProgressHUD.create(this);
        progressHud.setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE);
        progressHud.setLabel("Ad Loading...");
        progressHud.setMaxProgress(100);
        progressHud.setCancellable(false);
        progressHud.show();
        progressHud.setProgress(90);
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, AppConfig.interstitialAdUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // Handle the error
                        Log.e("TAG", loadAdError.getMessage());
                        progressHud.dismiss();
                        // Drops any ad kept from an earlier successful load.
                        interstitialAd = null;
                        startActivity(intent);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        progressHud.dismiss();
                        // Navigation is started before the ad is shown, so the user reaches the
                        // target screen on both paths.
                        startActivity(intent);
                        RoomActivity.this.interstitialAd = interstitialAd;
                        if (RoomActivity.this.interstitialAd != null) {
                            // context must be an Activity for this cast; both callers in this
                            // class pass RoomActivity.this.
                            RoomActivity.this.interstitialAd.show((Activity) context);
                        } else {
                            Log.e("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }
                });
    }

    /**
     * Replaces the children of nativeAdLayout with one populated ad view for each ad that loads;
     * load failures are only logged and leave the container as it was.
     */
    public void loadNativeAd(final LinearLayout nativeAdLayout) {
        final AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdUnitId);
        // OnUnifiedNativeAdLoadedListener implementation.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Inflated without a parent; the view is attached to nativeAdLayout only after all
                // its assets are set.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.abc_admob_small, null);
                VideoController vc = unifiedNativeAd.getVideoController();
                // The callback only forwards to the superclass.
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void a() {
                        super.a();
                    }
                });

                MediaView mediaView = adView.findViewById(R.id.ad_media);
                ImageView mainImageView = adView.findViewById(R.id.ad_image);

                // Video ads use the MediaView and hide the image; all other ads show the first
                // image and hide the MediaView.
                if (vc.hasVideoContent()) {

                    adView.setMediaView(mediaView);
                    mainImageView.setVisibility(View.GONE);
                } else {
                    adView.setImageView(mainImageView);
                    mediaView.setVisibility(View.GONE);
                    List<NativeAd.Image> images = unifiedNativeAd.getImages();
                    // Expects at least one image on a non-video ad; with an empty list, get(0)
                    // throws.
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

                // A missing icon collapses with GONE, while price, store, rating and advertiser
                // use INVISIBLE and keep their space.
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

                // Clearing first keeps at most one ad in the container.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(adView);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);


        builder.withAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                Log.e("Admob Native","native closed : ");
            }

            @Override
            public void onAdFailedToLoad(int i) {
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

        // Each call builds a new AdRequest, so each call starts a new load.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Fetches the room list and refills the shared AppConfig.videoItems with one VideoItem per
     * entry of the "videochat" array. A new adapter is then set so the list redraws.
     */
    private void loadRoomList() {
        // A GET of a fixed JSON path under MyApplication.baseUrl; the body arrives as a String and
        // is parsed by hand below.
        StringRequest req = new StringRequest(Request.Method.GET, MyApplication.baseUrl + "examplevendor/hdvideoplayer/videochat_girlslist.json", new
                Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A null body is ignored, and the list and adapter stay as they were.
                        if (response != null) {
                            try {
                                // Expects a top-level object with a "videochat" array; a body that
                                // is not such an object throws before the list is touched, so the
                                // old items remain.
                                JSONArray Jarray = new JSONObject(response).getJSONArray("videochat");
                                // Clearing happens only after the array has parsed. If a later
                                // entry lacks "videourl" or "videoname", getString throws
                                // mid-loop; for example, a bad third entry leaves two items in the
                                // list and skips the new adapter.
                                AppConfig.videoItems.clear();
                                for (int l = 0; l < Jarray.length(); l++) {
                                    JSONObject object = Jarray.getJSONObject(l);
                                    String videoUrl = object.getString("videourl");
                                    String name = object.getString("videoname");
                                    VideoItem vi = new VideoItem();
                                    vi.setVideoUrl(videoUrl);
                                    vi.setVideoName(name);
                                    // Entries from earlier loads were cleared above, so each
                                    // room is listed once.
                                    AppConfig.videoItems.add(vi);
                                }
                                // Setting a new adapter makes the RecyclerView rebind every row
                                // from the refilled shared list.
                                roomList.setAdapter(new RoomAdapter());
                            } catch (Exception e) {
                                // Any parse failure is shown to the user as a long toast with the
                                // exception message.
                                Toast.makeText(RoomActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener()
        {

            @Override
                public void onErrorResponse(VolleyError error){
                // Network errors are only logged through VolleyLog, with no message to the user
                // and no retry.
                VolleyLog.d("", "Error: " + error.getMessage());

                }
            });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(req, requestTag);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room);

        // The request starts before roomList is looked up; this works because the response
        // callback runs only after onCreate returns.
        loadRoomList();
        loadNativeAd(this.findViewById(R.id.native_ad_container));
        this.findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoomActivity.this.onBackPressed();
            }
        });
        roomList = findViewById(R.id.roomList);

// Create a GridLayoutManager with 1 column
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        // With one span the grid acts as a single vertical list, and RoomSpacingDecoration reads
        // this span count back.
        roomList.setLayoutManager(layoutManager);

        // Tells RecyclerView that adapter changes do not change the list view's own size.
        roomList.setHasFixedSize(true);

// Add spacing decoration to the RecyclerView
        roomList.addItemDecoration(new RoomSpacingDecoration());

// Create and set the adapter for the RecyclerView
        roomList.setAdapter(new RoomAdapter());

    }

    /**
     * Adds pixel spacing around each item when the layout manager is a GridLayoutManager and adds
     * none otherwise: 10 px at the bottom, 10 px split between left and right by column, and 10 px
     * at the top for the first row only.
     */
    public class RoomSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacingX = 10; // Horizontal spacing in pixels
        private int spacingY = 10; // Vertical spacing in pixels

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // The adapter position of this view decides both its column and whether it sits in the
            // first row.
            int position = parent.getChildAdapterPosition(view);

            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                int itemCount = parent.getAdapter().getItemCount();
                int spanCount = 1;

                // Check if the position equals the item count and is even
                if (position == itemCount && position % 2 == 0) {
                    outRect.left = spacingX;
                    outRect.right = parent.getWidth() - spacingX;
                } else {
                    spanCount = layoutManager.getSpanCount();

                    // Calculate column for the current item
                    int column = position % spanCount;

                    // Apply the spacing to the current item
                    outRect.left = spacingX * (spanCount - column) / spanCount;
                    // With one span and column 0, left = 10*(1-0)/1 = 10 and right = 10*(0+1)/1 =
                    // 10. With two spans, column 0 gets left 10 and right 5, and column 1 gets
                    // left 5 and right 10, so neighbours are 10 px apart.
                    outRect.right = spacingX * (column + 1) / spanCount;
                }

                // Check if the current item is in the first row
                if (position < spanCount) {
                    // Only positions below spanCount get top spacing, so with one span just the
                    // first item does; the bottom spacing of each item separates the rest.
                    outRect.top = spacingY;
                }

                // Always apply the spacing to the bottom
                outRect.bottom = spacingY;
            }
        }
    }

    /**
     * An inner class, so it reads AppConfig.videoItems directly and calls the activity's
     * showAdThenStart; it keeps no list of its own, and a change to the shared list appears on the
     * next bind.
     */
    public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.RoomViewHolder> {

        @Override
        public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with its parent and attachToRoot false, so RecyclerView attaches and sizes
            // the row itself.
            View view = LayoutInflater.from(RoomActivity.this).inflate(R.layout.room_row, parent, false);
            return new RoomViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RoomViewHolder holder, int position) {
            // Generate a random online count
            Random random = new Random();
            // nextInt(5001) yields 0 to 5000 before the offset. A new Random is created for every
            // bind and the value is not stored, so a row rebound after scrolling shows a different
            // number.
            int onlineCount = random.nextInt(5001) + 5000; // Random number between 5000 and 10000


            // Update the views with the generated data
            holder.roomNumberText.setText(AppConfig.videoItems.get(position).getVideoName());
            holder.onlineCountText.setText(onlineCount + " Girls Online");
            // Both the button and the row image open VideoCallActivity through an interstitial
            // with an Intent that carries no extras.
            holder.startChatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(RoomActivity.this, VideoCallActivity.class);
                    showAdThenStart(i, RoomActivity.this);

                }
            });

            holder.roomImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(RoomActivity.this, VideoCallActivity.class);
                    showAdThenStart(i, RoomActivity.this);

                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the shared list on every call, so the count follows the clears and refills
            // done in loadRoomList.
            return AppConfig.videoItems.size();
        }

        /**
         * Looks up the row's four views once per inflated row, so binding does no view lookups.
         */
        public class RoomViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout roomImage;
            public TextView roomNumberText;
            public TextView onlineCountText;
            public Button startChatButton;

            public RoomViewHolder(View itemView) {
                super(itemView);
                roomImage = itemView.findViewById(R.id.imgRoom);
                startChatButton = itemView.findViewById(R.id.start_chat);
                roomNumberText = itemView.findViewById(R.id.txt_room_number);
                onlineCountText = itemView.findViewById(R.id.txt_online_number);

            }
        }
    }
}
