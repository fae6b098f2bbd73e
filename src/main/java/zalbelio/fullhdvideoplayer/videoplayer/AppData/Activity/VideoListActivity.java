package zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.video.ui.VideoListAdapter;
import model.Video;
import util.FolderLoader;

import zalbelio.fullhdvideoplayer.videoplayer.R;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.AppConfig;

import java.util.ArrayList;

/**
 * Lists the videos of one folder, given by the extras "id" (bucket id) and "name".
 */
public class VideoListActivity extends AppCompatActivity {

    private String bucketId;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeToRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        bucketId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.tv_title)).setText(name == null ? "Internal Storage" : name);

        findViewById(R.id.ib_icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoListActivity.this.onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.videoRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeToRefresh = findViewById(R.id.swipeToRefresh);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVideos();
                // Loading is synchronous, so the spinner can stop at once.
                swipeToRefresh.setRefreshing(false);
            }
        });
        loadVideos();
    }

    /**
     * Reads the folder's videos and shows them through a new adapter. The adapter gets the same
     * list for its rows and its playlist, so a deletion removes the shown row.
     */
    public void loadVideos() {
        ArrayList<Video> videos = new FolderLoader(getApplicationContext()).loadVideos(bucketId);
        VideoListAdapter adapter = new VideoListAdapter(videos);
        adapter.setVideos(videos);
        adapter.setContext(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same flow as FolderListActivity.showAdThenStart: a progress dialog while an interstitial
     * loads, then the intent starts whether or not an ad came. context must be an Activity.
     */
    public void showAdThenOpen(final Intent intent, final Context context) {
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
                        Log.e("TAG", loadAdError.getMessage());
                        progressHud.dismiss();
                        startActivity(intent);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        progressHud.dismiss();
                        startActivity(intent);
                        interstitialAd.show((Activity) context);
                    }
                });
    }
}
