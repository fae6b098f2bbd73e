/*
 * Binds AppThankYouActivity's exit layout and count text to their views, throwing if either id is
 * missing, and clears both on unbind.
 */
package zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import zalbelio.fullhdvideoplayer.videoplayer.R;

import butterknife.internal.Utils;

public class AppThankYouActivity_ViewBinding implements Unbinder {
    private AppThankYouActivity target;

    public AppThankYouActivity_ViewBinding(AppThankYouActivity target, View source) {
        this.target = target;

        // The exit view is cast to RelativeLayout, so a layout that changes that view's type fails
        // here.
        target.layout_exit = Utils.findRequiredViewAsType(source, R.id.layout_exit, "field 'layout_exit'", RelativeLayout.class);
        target.txt_exit_count = Utils.findRequiredViewAsType(source, R.id.txt_exit_count, "field 'txt_exit_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking target and nulling it first means a second unbind throws IllegalStateException
        // rather than clearing fields that are already null.
        AppThankYouActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_exit = null;
        target.txt_exit_count = null;
    }
}
