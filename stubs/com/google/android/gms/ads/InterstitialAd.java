// Stand-in for the Google Mobile Ads SDK's InterstitialAd: the ad network is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. With no ad network behind it, it is never loaded, so show() does nothing.
 */
public final class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /** No ad network is behind the stand-in, so the unit id goes nowhere. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdRequest.answerNoFill(adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
