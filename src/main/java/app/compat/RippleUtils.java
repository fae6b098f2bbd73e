package app.compat;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public class RippleUtils {


    private RippleUtils() {
        // Utils class, does nothing.
    }

    /**
     * Evaluated once, when the class is initialised.
     */
    public static final boolean LOLLIPOP_OR_NEWER = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    /**
     * A state set holding both states, so the lookup matches selectors that need enabled and
     * pressed together.
     */
    private static final int[] ENABLED_PRESSED_STATE_SET =
            new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};

    static final String TAG = RippleUtils.class.getSimpleName();

    /**
     * Logs a warning on API 22 to 27 when the default color of the given color state list is
     * fully transparent while its enabled and pressed color is not.
     *
     * @param colorStateList color state list to flag.
     * @return the given list, or a transparent list if it is null.
     */
    public static ColorStateList sanitizeColorStateList(ColorStateList colorStateList) {
        if (colorStateList != null) {
            // Only API 22 to 27 are checked. Example: a default of 0x00FFFFFF (alpha 0) with a
            // pressed color of 0x40000000 (alpha 64) logs the warning. The list is returned
            // unchanged either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(colorStateList.getDefaultColor()) == Color.TRANSPARENT
                    && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE_SET, Color.TRANSPARENT))
                    != Color.TRANSPARENT) {
                Log.w(TAG,
                        "Use a non-transparent color for the default color as it will be used to finish"
                                + " ripple animations.");
            }
            return colorStateList;
        }

        // Null input gives a transparent color for every state, so callers never get null back.
        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    /**
     * Returns whether the provided array of states has both an enabled state and a focused,
     * pressed or hovered state.
     *
     * @param stateSet array of state set values to check.
     */
    public static boolean hasActiveEnabledState(int[] stateSet) {
        // Example: {enabled, pressed} gives true, {pressed} alone gives false, and an empty array
        // gives false. A null array throws NullPointerException.
        boolean enabledFound = false;
        boolean activeFound = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabledFound = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                activeFound = true;
            }
        }
        return enabledFound && activeFound;
    }
}
