// Stand-in for the Google Mobile Ads SDK's AdListener: the ad network is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Told how an ad load ends. The stand-in's loads always end in onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
