// Stand-in for the Google Mobile Ads SDK, which is not served here: it never fills.
package com.google.android.gms.ads;

/** Hears about a native ad load; the app overrides the hooks it needs. */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void F() {
    }

    public void G() {
    }

    public void I() {
    }

    public void J() {
    }

    public void onAdClicked() {
    }
}
