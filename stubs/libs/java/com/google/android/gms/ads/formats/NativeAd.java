// Stand-in for the Google Mobile Ads SDK, which is not served here: it never fills.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Holds the image type of native ads. */
public abstract class NativeAd {

    public abstract static class Image {
        /** The image. */
        public abstract Drawable getDrawable();
    }
}
