/*
 * Connects AppLastActivity's bound fields and its click handler to the views in its layout, and
 * releases them again. The constructor looks up each required view by id, assigns it to the
 * activity's package-private field, and gives the three buttons debouncing listeners that all
 * forward to onViewClicked. unbind may run once; it nulls the activity's fields and detaches the
 * listeners.
 */
package zalbelio.fullhdvideoplayer.videoplayer.SplashData.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zalbelio.fullhdvideoplayer.videoplayer.R;

public class AppLastActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target marks the binding as already released.
   */
  private AppLastActivity target;
  /**
   * Kept so unbind can detach the listener; the same holds for the next two fields.
   */
  private View lateView;
  private View rateView;
  private View exitView;

  @UiThread
  public AppLastActivity_ViewBinding(AppLastActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description when the id is absent from the layout, so a missing view
    // fails at bind time instead of later as a null field.
    target.last_recyclerview = Utils.findRequiredViewAsType(source, R.id.last_recyclerview, "field 'last_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_last_late, "field 'img_last_late' and method 'onViewClicked'");
    target.img_last_late = Utils.castView(view, R.id.img_last_late, "field 'img_last_late'", ImageView.class);
    lateView = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not start two ad loads.
    lateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_last_rate, "field 'img_last_rate' and method 'onViewClicked'");
    target.img_last_rate = Utils.castView(view, R.id.img_last_rate, "field 'img_last_rate'", ImageView.class);
    rateView = view;
    rateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_last_exit, "field 'img_last_exit' and method 'onViewClicked'");
    target.img_last_exit = Utils.castView(view, R.id.img_last_exit, "field 'img_last_exit'", ImageView.class);
    exitView = view;
    exitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.last_exit_layout = Utils.findRequiredViewAsType(source, R.id.last_exit_layout, "field 'last_exit_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLastActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.last_recyclerview = null;
    target.img_last_late = null;
    target.img_last_rate = null;
    target.img_last_exit = null;
    target.last_exit_layout = null;

    // Detaching the listeners drops their hold on the activity through the captured target.
    lateView.setOnClickListener(null);
    lateView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
