/*
 * Callback run after an interstitial closes, or at once when none was shown.
 */
package com.galvedex.kidspolice.ads;

public interface OnInterstitialAdClosedListener {

    void onAdClosed();
}
