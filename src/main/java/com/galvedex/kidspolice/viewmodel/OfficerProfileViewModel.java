/*
 * Backs the screen where the user picks the caller picture for the call. onUpdateClicked requests
 * an interstitial, then takes the first profile marked as selected from DataListener. It saves
 * that profile's name under "profileId" in default SharedPreferences and closes the screen. With
 * no selection it shows a toast and the screen stays open. initAdMob loads a banner into the
 * activity's AdView.
 */
package com.galvedex.kidspolice.viewmodel;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.galvedex.kidspolice.model.pojos.OfficerProfile;
import com.galvedex.kidspolice.view.activities.OfficerProfileActivity;

import java.util.ArrayList;

public class OfficerProfileViewModel extends BaseObservable {
    private DataListener dataListener;
    private OfficerProfileActivity activity;
    private InterstitialAd intAd;

    public OfficerProfileViewModel(OfficerProfileActivity activity, DataListener dataListener) {
        this.activity = activity;
        this.dataListener = dataListener;
    }

    public void onUpdateClicked(View v) {
        // The interstitial is requested before the selection check, so it is requested even when
        // the click ends in the no-selection toast.
        loadAd();

        OfficerProfile selected=null;
        // Only the first selected profile counts, and the loop stops there.
        for(OfficerProfile profile:dataListener.getOfficerProfiles())
            if(profile.isSelected()){
                selected=profile;
                break;
            }
        if (selected==null){
            Toast.makeText(activity, "من فضلك قم باختيار صورة الاتصال الجديدة", Toast.LENGTH_SHORT).show();
            return;
        }



        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // The profile's name, not its position, is stored as the id. apply() writes in the
        // background, so the screen can finish at once.
        pref.edit().putString("profileId", selected.getName()).apply();
        Toast.makeText(activity, "تم تحديث صورة الاتصال", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    public interface DataListener {
        ArrayList<OfficerProfile> getOfficerProfiles();

        public AdView getAdView();
    }


    public void loadAd() {
        MobileAds.initialize(activity, "ca-app-pub-0000000000000000~0000000000");

        intAd = new InterstitialAd(activity);
        AdRequest intadRequest = new AdRequest.Builder().build();
        intAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The ad is shown as soon as it loads. The empty failure and close callbacks leave the
        // screen unchanged in either case.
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

    public void initAdMob() {
        MobileAds.initialize(activity, "ca-app-pub-0000000000000000~0000000000");

        AdRequest request = new AdRequest.Builder()
                .build();

        // The banner view comes from the activity directly, not through DataListener.
        AdView adView = activity.getAdView();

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
}
