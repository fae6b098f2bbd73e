/*
 * Binds the splash screen's logo image and name text into AppSplashActivity's fields, and fails at
 * construction if the layout lacks either id. unbind clears both fields once.
 */
package zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import zalbelio.fullhdvideoplayer.videoplayer.R;

import butterknife.internal.Utils;

public class AppSplashActivity_ViewBinding implements Unbinder {
    private AppSplashActivity target;

    public AppSplashActivity_ViewBinding(AppSplashActivity target, View source) {
        this.target = target;

        target.app_logo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'app_logo'", ImageView.class);
        target.app_name = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'app_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before the fields are cleared, so a repeated unbind throws
        // IllegalStateException instead of running again.
        AppSplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.app_logo = null;
        target.app_name = null;
    }
}
