/*
 * Wires an AppSecondActivity to its layout. The constructor looks up seven image buttons and a
 * RecyclerView inside the given root view, assigns them to the activity's fields, and sends every
 * button tap to the activity's single onViewClicked method. Each button view is also kept in a
 * field of this binder so that unbind can later detach its listener. The root passed in must
 * contain every listed id, and unbind may run only once.
 */
package zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import zalbelio.fullhdvideoplayer.videoplayer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The binder holds the activity until unbind clears it. The seven View fields hold the same
 * objects as the activity's image fields, so listeners can still be removed after the activity's
 * fields are nulled.
 */
public class AppSecondActivity_ViewBinding implements Unbinder {
    private AppSecondActivity target;

    private View startButton;
    private View albumButton;
    private View videoCallButton;
    private View shareButton;
    private View rateButton;
    private View moreButton;
    private View policyButton;

    public AppSecondActivity_ViewBinding(AppSecondActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, naming the field and
        // method in its message. A layout that drops a button therefore fails here rather than
        // later on a null field.
        View view1 = Utils.findRequiredView(source, R.id.img_three_start, "field 'img_three_start' and method 'onViewClicked'");
        target.img_three_start = Utils.castView(view1, R.id.img_three_start, "field 'img_three_start'", ImageView.class);
        startButton = view1;
        // All seven listeners call the same onViewClicked, so the activity must tell the buttons
        // apart by the clicked view's id. The debouncing listener filters rapid repeat taps before
        // they reach it.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.img_three_alumb, "field 'img_three_alumb' and method 'onViewClicked'");
        target.img_three_alumb = Utils.castView(view2, R.id.img_three_alumb, "field 'img_three_alumb'", ImageView.class);
        albumButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.img_three_videocall, "field 'img_three_videocall' and method 'onViewClicked'");
        target.img_three_videocall = Utils.castView(view3, R.id.img_three_videocall, "field 'img_three_videocall'", ImageView.class);
        videoCallButton = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.img_three_share, "field 'img_three_share' and method 'onViewClicked'");
        target.img_three_share = Utils.castView(view4, R.id.img_three_share, "field 'img_three_share'", ImageView.class);
        shareButton = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.img_three_rate, "field 'img_three_rate' and method 'onViewClicked'");
        target.img_three_rate = Utils.castView(view5, R.id.img_three_rate, "field 'img_three_rate'", ImageView.class);
        rateButton = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View view6 = Utils.findRequiredView(source, R.id.img_three_more, "field 'img_three_more' and method 'onViewClicked'");
        target.img_three_more = Utils.castView(view6, R.id.img_three_more, "field 'img_three_more'", ImageView.class);
        moreButton = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View view7 = Utils.findRequiredView(source, R.id.img_three_policy, "field 'img_three_policy' and method 'onViewClicked'");
        target.img_three_policy = Utils.castView(view7, R.id.img_three_policy, "field 'img_three_policy'", ImageView.class);
        policyButton = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The list gets no listener, so it has no matching View field and no detach step in
        // unbind.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target and nulling it first makes a second unbind throw instead of clearing the
        // fields again.
        AppSecondActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_three_start = null;
        target.img_three_alumb = null;
        target.img_three_videocall = null;
        target.img_three_share = null;
        target.img_three_rate = null;
        target.img_three_more = null;
        target.img_three_policy = null;
        target.recyclerview = null;

        // Removing the listeners stops these views from holding anonymous listeners that reference
        // the activity.
        startButton.setOnClickListener(null);
        startButton = null;
        albumButton.setOnClickListener(null);
        albumButton = null;
        videoCallButton.setOnClickListener(null);
        videoCallButton = null;
        shareButton.setOnClickListener(null);
        shareButton = null;
        rateButton.setOnClickListener(null);
        rateButton = null;
        moreButton.setOnClickListener(null);
        moreButton = null;
        policyButton.setOnClickListener(null);
        policyButton = null;
    }
}
