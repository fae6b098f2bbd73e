package zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import zalbelio.fullhdvideoplayer.videoplayer.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class FolderListActivity_ViewBinding implements Unbinder {
    private FolderListActivity target;
    private View viewRetry;

    public FolderListActivity_ViewBinding(final FolderListActivity folderListActivity, View view) {
        this.target = folderListActivity;
        // Each id must exist in the inflated layout with the stated view type for the lookup to
        // succeed.
        folderListActivity.fullhdvideoplayer_noData = ViewFinder.requireViewAs(view, R.id.rl_no_data, "field 'fullhdvideoplayer_noData'", RelativeLayout.class);
        folderListActivity.fullhdvideoplayer_recyclerView = ViewFinder.requireViewAs(view, R.id.videoRecycler, "field 'fullhdvideoplayer_recyclerView'", RecyclerView.class);
        folderListActivity.fullhdvideoplayer_swipeToRefresh = ViewFinder.requireViewAs(view, R.id.swipeToRefresh, "field 'fullhdvideoplayer_swipeToRefresh'", SwipeRefreshLayout.class);
        folderListActivity.fullhdvideoplayer_title = ViewFinder.requireViewAs(view, R.id.rl_title, "field 'fullhdvideoplayer_title'", RelativeLayout.class);
        folderListActivity.fullhdvideoplayer_titleTextView = ViewFinder.requireViewAs(view, R.id.tv_title, "field 'fullhdvideoplayer_titleTextView'", TextView.class);
        this.viewRetry = ViewFinder.requireView(view, R.id.btn_retry, "method 'onClickRetry'");
        // Clicks go through DebouncedClickListener, so onClickRetry runs from onViewClick rather
        // than directly from onClick.
        this.viewRetry.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClick(View view) {
                folderListActivity.onClickRetry();
            }
        });
    }
}
