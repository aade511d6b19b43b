// Stand-in for the Google Mobile Ads SDK's AdView: the ad network is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner's place on the screen, usable in layouts. With no ad network behind it, it never fills:
 * it stays empty and its loads end in onAdFailedToLoad.
 */
public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad network is behind the stand-in, so the size and unit id go nowhere. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdRequest.answerNoFill(adListener);
    }
}
