/*
 * Holds the ad logic for the settings screen around its activity. initAdMob loads a banner into
 * the activity's AdView, and loadAd requests an interstitial that shows itself as soon as it
 * loads. Both start MobileAds first, with the same app id.
 */
package com.galvedex.kidspolice.viewmodel;

import androidx.databinding.BaseObservable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.galvedex.kidspolice.view.activities.SettingsActivity;

public class SettingsViewModel extends BaseObservable {

    private SettingsActivity settingsActivity;
    private InterstitialAd intAd;

    public SettingsViewModel(SettingsActivity settingsActivity){
        this.settingsActivity = settingsActivity;
    }

    public interface DataListener {

        public AdView getAdView();
    }

    public void initAdMob() {
        MobileAds.initialize(settingsActivity, "ca-app-pub-0000000000000000~0000000000");

        AdRequest request = new AdRequest.Builder()
                .build();

        // The banner view is read from the activity, since the constructor takes no DataListener.
        AdView adView = settingsActivity.getAdView();

        // Both overrides only call super, so load results change nothing on this screen.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        adView.loadAd(request);
    }

    public void loadAd() {
        MobileAds.initialize(settingsActivity, "ca-app-pub-0000000000000000~0000000000");

        intAd = new InterstitialAd(settingsActivity);
        AdRequest intadRequest = new AdRequest.Builder().build();
        intAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The ad is shown the moment it loads. A failed load or a close does nothing here.
        intAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                intAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdClosed() {

            }
        });

        // Load ads into Interstitial Ads
        intAd.loadAd(intadRequest);
    }
}
