package zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import zalbelio.fullhdvideoplayer.videoplayer.R;

import f1.c_2;

/**
 * Fills the two fields that AppSplashActivity animates in onCreate. Both ids must exist in the
 * splash layout.
 */
public class AppSplashActivity_ViewBinding implements Unbinder {
    private AppSplashActivity target;

    public AppSplashActivity_ViewBinding(AppSplashActivity target, View source) {
        this.target = target;

        target.app_logo = c_2.c(source, R.id.app_logo, "field 'app_logo'", ImageView.class);
        target.app_name = c_2.c(source, R.id.app_name, "field 'app_name'", TextView.class);
    }
}
