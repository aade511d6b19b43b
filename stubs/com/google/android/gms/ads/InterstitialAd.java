// Stand-in for the Google Mobile Ads SDK's InterstitialAd: the ad network is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. With no ad network behind it, it is never loaded, so show() does nothing.
 */
public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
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
