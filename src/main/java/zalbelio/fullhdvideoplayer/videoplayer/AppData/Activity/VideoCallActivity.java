/*
 * Picks one entry of the shared AppConfig.videoItems list at random and streams its URL in the
 * layout's VideoView as soon as the screen is created.
 */
package zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import zalbelio.fullhdvideoplayer.videoplayer.R;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.AppConfig;

import java.util.Random;

/**
 * Plays the clip of one room of AppConfig.videoItems, picked at random.
 */
public class VideoCallActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Finishing first also keeps nextInt from getting a bound of 0, which would throw.
        if (AppConfig.videoItems.isEmpty()) {
            finish();
            return;
        }

        // nextInt(n) gives 0 to n-1, always a valid index into the non-empty list.
        int index = new Random().nextInt(AppConfig.videoItems.size());
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoURI(Uri.parse(AppConfig.videoItems.get(index).getVideoUrl()));
        videoView.start();
    }
}
