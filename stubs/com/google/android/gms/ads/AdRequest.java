// Stand-in for the Google Mobile Ads SDK's AdRequest: the ad network is not rebuilt here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * A request for an ad. The stand-in has no ad network behind it, so every load it starts ends in
 * "no fill" on the main thread.
 */
public class AdRequest {

    /** The SDK's error code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** Tells the listener, if any, on the main thread that no ad came for this request. */
    static void answerNoFill(AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
