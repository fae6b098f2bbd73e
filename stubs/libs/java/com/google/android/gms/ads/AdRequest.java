// Stand-in for the Google Mobile Ads SDK, which is not served here: it never fills.
package com.google.android.gms.ads;

/** An ad request; it carries nothing, since no ad is ever served. */
public class AdRequest {

    /** The code every load is answered with: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
