// Stand-in for the KProgressHUD library, which is not served here: a small progress dialog built in code.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A dialog with a progress bar and a label under it. */
public class KProgressHUD {

    public enum Style { ANNULAR_DETERMINATE }

    private final Dialog dialog;
    private final ProgressBar bar;
    private final TextView label;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setIndeterminate(false);
        box.addView(bar, new LinearLayout.LayoutParams(pad * 10, ViewGroup.LayoutParams.WRAP_CONTENT));
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setVisibility(View.GONE);
        box.addView(label);
        dialog.setContentView(box);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** The one style draws as a determinate bar. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    /** Sets the label. */
    public KProgressHUD setLabel(String text) {
        label.setText(text);
        label.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Sets the maximum progress. */
    public KProgressHUD setMaxProgress(int max) {
        bar.setMax(max);
        return this;
    }

    /** Sets whether Back cancels it. */
    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /** Shows it. */
    public KProgressHUD show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    /** Sets the progress. */
    public KProgressHUD setProgress(int progress) {
        bar.setProgress(progress);
        return this;
    }

    /** Dismisses it. */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
