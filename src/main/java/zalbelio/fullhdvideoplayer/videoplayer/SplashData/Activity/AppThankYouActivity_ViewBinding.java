package zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import zalbelio.fullhdvideoplayer.videoplayer.R;

import f1.c_2;

/**
 * Fills the two fields that AppThankYouActivity reads after ButterKnife.bind. Both ids must exist
 * in the thank-you layout.
 */
public class AppThankYouActivity_ViewBinding implements Unbinder {
    private AppThankYouActivity target;

    public AppThankYouActivity_ViewBinding(AppThankYouActivity target, View source) {
        this.target = target;

        target.layout_exit = c_2.c(source, R.id.layout_exit, "field 'layout_exit'", RelativeLayout.class);
        target.txt_exit_count = c_2.c(source, R.id.txt_exit_count, "field 'txt_exit_count'", TextView.class);
    }
}
