/*
 * Plays a serialized list of Video entries one after another in a VideoView with standard media
 * controls. position is the only playback state; the completion listener advances it and play()
 * reads it.
 */
package zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import model.Video;

import zalbelio.fullhdvideoplayer.videoplayer.R;

import java.util.List;

/**
 * Plays the extra "list" from index "position" on; when a video completes, the next one plays.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    private VideoView videoView;
    private List<Video> list;
    private int position;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        // The caller must put a Serializable list of Video under "list". The cast is unchecked, so
        // a wrong element type fails only when play() reads it.
        list = (List<Video>) getIntent().getSerializableExtra("list");
        // Defaults to 0, and must be a valid index because play() runs at once.
        position = getIntent().getIntExtra("position", 0);

        videoView = findViewById(R.id.video_view);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // After the last video nothing more plays.
                if (position + 1 < list.size()) {
                    // Advanced before play(), which reads the entry at position.
                    position++;
                    play();
                }
            }
        });
        play();
    }

    private void play() {
        videoView.setVideoPath(list.get(position).getPath());
        videoView.start();
    }
}
