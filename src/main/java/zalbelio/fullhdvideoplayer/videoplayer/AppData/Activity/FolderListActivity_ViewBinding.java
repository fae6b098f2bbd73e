/*
 * Connects FolderListActivity's @BindView fields and its retry handler to the views under a given
 * root, and undoes that in unbind. The constructor looks up each id as a required view of the
 * stated type, then routes clicks on btn_retry to onClickRetry. unbind nulls the same fields and
 * removes the listener, and it can succeed only once.
 */
package zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import zalbelio.fullhdvideoplayer.videoplayer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FolderListActivity_ViewBinding implements Unbinder {
    private FolderListActivity target;
    private View viewRetry;

    public FolderListActivity_ViewBinding(final FolderListActivity folderListActivity, View view) {
        // Kept so that unbind can reach the activity; it also serves as the already-unbound flag.
        this.target = folderListActivity;
        // The quoted text names the field in the error raised when the view is missing or has
        // another type.
        folderListActivity.fullhdvideoplayer_noData = Utils.findRequiredViewAsType(view, R.id.rl_no_data, "field 'fullhdvideoplayer_noData'", RelativeLayout.class);
        folderListActivity.fullhdvideoplayer_recyclerView = Utils.findRequiredViewAsType(view, R.id.videoRecycler, "field 'fullhdvideoplayer_recyclerView'", RecyclerView.class);
        folderListActivity.fullhdvideoplayer_swipeToRefresh = Utils.findRequiredViewAsType(view, R.id.swipeToRefresh, "field 'fullhdvideoplayer_swipeToRefresh'", SwipeRefreshLayout.class);
        folderListActivity.fullhdvideoplayer_title = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'fullhdvideoplayer_title'", RelativeLayout.class);
        folderListActivity.fullhdvideoplayer_titleTextView = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'fullhdvideoplayer_titleTextView'", TextView.class);
        // The retry view is kept so that unbind can remove its listener later.
        this.viewRetry = Utils.findRequiredView(view, R.id.btn_retry, "method 'onClickRetry'");
        // Clicks go through DebouncingOnClickListener, so onClickRetry runs from doClick rather
        // than directly from onClick.
        this.viewRetry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                folderListActivity.onClickRetry();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FolderListActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullhdvideoplayer_noData = null;
        target.fullhdvideoplayer_recyclerView = null;
        target.fullhdvideoplayer_swipeToRefresh = null;
        target.fullhdvideoplayer_title = null;
        target.fullhdvideoplayer_titleTextView = null;

        // Removing the listener drops the button's reference to the activity, which the anonymous
        // listener captured.
        viewRetry.setOnClickListener(null);
        viewRetry = null;
    }
}
