package com.galvedex.kidspolice.ads;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * This manger class can be used to display rewarded ad where user will get reward for watching ad till end
 */
public class RewardedVideoAdManager implements RewardedVideoAdListener {
    /**
     * A single instance for the whole app. Its rewarded ad object comes from the latest activity
     * passed in.
     */
    private static RewardedVideoAdManager instance;
    private static OnRewardedListener onRewardedListener;
    private RewardedVideoAd rewardedVideoAd;


    // use this method to get instance of video manger
    public static synchronized RewardedVideoAdManager getInstance(AppCompatActivity activity) {
        // Every call replaces the listener and the ad object, so only the latest activity is
        // notified, and it is let go when destroyed. The activity must implement
        // OnRewardedListener, or this cast throws ClassCastException.
        onRewardedListener = (OnRewardedListener) activity;
        if (instance == null) {
            instance = new RewardedVideoAdManager();
        }
        instance.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        instance.rewardedVideoAd.setRewardedVideoAdListener(instance);
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && onRewardedListener == source) {
                onRewardedListener = null;
                instance = null;
            }
        });
        return instance;
    }

    /**
     * This only starts a load. The video is shown from onRewardedVideoAdLoaded when the load
     * succeeds.
     */
    public void displayRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        rewardedVideoAd.loadAd("ca-app-pub-3940256099942544/5224354917", adRequest);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        rewardedVideoAd.show();
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        if (onRewardedListener != null)
            onRewardedListener.onRewarded();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // A failed load also reports a reward, so the listener runs whether or not a video was
        // watched.
        if (onRewardedListener != null)
            onRewardedListener.onRewarded();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    public interface OnRewardedListener {
        void onRewarded();
    }
}
