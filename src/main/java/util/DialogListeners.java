package util;

import android.content.DialogInterface;

/**
 * Shared dialog button listeners.
 */
public class DialogListeners {

    /**
     * Dismisses the dialog whose button was pressed.
     */
    public static final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };
}
