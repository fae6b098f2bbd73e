/*
 * Shows a closing screen that ignores Back. Tapping the exit area is the only way out that this
 * screen provides.
 */
package zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import zalbelio.fullhdvideoplayer.videoplayer.R;

public class AppThankYouActivity extends AppCompatActivity {

    @BindView(R.id.layout_exit)
    RelativeLayout layout_exit;

    @BindView(R.id.txt_exit_count)
    TextView txt_exit_count;

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_act_thankyou);
        ButterKnife.bind(this);

        layout_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity together with the activities below it in the
                // task that share its affinity, not just this one.
                AppThankYouActivity.this.finishAffinity();
            }
        });
    }
}
