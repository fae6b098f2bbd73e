// Stand-in for the Google Mobile Ads SDK, which is not served here: it never fills.
package com.google.android.gms.ads;

/** Video settings of native ads; none are kept. */
public class VideoOptions {

    private VideoOptions() {
    }

    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
