// Stand-in for the Google Mobile Ads SDK, which is not served here: it never fills.
package com.google.android.gms.ads;

/** Why a load failed: a code and a message. */
public class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /** The message. */
    public String getMessage() {
        return message;
    }
}
