/*
 * Manages AdMob banner and interstitial ads chosen by Screen. loadBanner builds a banner inside
 * the activity's adView container and sends the request on the UI thread. loadInterstitialAds
 * preloads one interstitial per Screen into the shared static adsMap unless the device is offline.
 * showInterstitialAd shows the cached ad for a screen if it has loaded, and in both branches it
 * requests a replacement. It calls the caller's listener either after the ad closes or at once
 * when no ad was ready.
 */
package com.galvedex.kidspolice.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.model.Screen;
import com.galvedex.kidspolice.utils.NetworkUtil;

import java.util.EnumMap;

/**
 * This AdManager will be used to provide operations related to ADD.
 */
public class AdManager {
    /**
     * Holds one interstitial per Screen and is shared by all activities; each new load for a
     * screen replaces the earlier entry.
     */
    private static EnumMap<Screen, InterstitialAd> adsMap = new EnumMap<>(Screen.class);

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private AdManager() {
        //no op
    }

    /**
     * Adds a banner ad for the given screen to the activity's ad container and loads it.
     */
    public static void loadBanner(Context context, Activity activity, Screen screen) {
        // The activity layout must contain a view with id adView that is a RelativeLayout;
        // otherwise the cast below throws ClassCastException.
        View adContainer = activity.findViewById(R.id.adView);
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getBannerId(screen));
        ((RelativeLayout) adContainer).addView(adView);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(context, initializationStatus -> {
        });

        // The request and bringToFront are posted to the UI thread so the banner loads and is
        // drawn above its siblings there.
        activity.runOnUiThread(() -> {
            final AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.bringToFront();
        });
    }

    private static String getBannerId(Screen screen) {
        // Only the four screens listed get their own unit id; any other Screen falls back to the
        // test banner id.
        switch (screen) {
            case CALLER:
                return Constants.CALLER_ID;
            case CALLING:
                return Constants.CALLING_ID;
            case COMPLAIN:
                return Constants.COMPLAIN_ID;
            case COUNTER:
                return Constants.COUNTER_ID;
            default:
                return Constants.TEST_BANNER_ID;
        }
    }

    private static String getInterstitialId(Screen screen) {
        switch (screen) {
            case CALLER:
                return Constants.CALLER_INTERSTITIAL_ID;
            case CALLING:
                return Constants.CALLING_INTERSTITIAL_ID;
            case COMPLAIN:
                return Constants.COMPLAIN_INTERSTITIAL_ID;
            case COUNTER:
                return Constants.COUNTER_INTER_ID;
            default:
                return Constants.TEST_INTERSTITIAL_ID;
        }
    }

    /**
     * This method will load interstitial ads for each screen.
     *
     * @param activity parent activity
     */
    public static void loadInterstitialAds(Activity activity) {
        MobileAds.initialize(activity.getApplicationContext(), initializationStatus -> {
            // No Op Listener
        });
        // When offline nothing is preloaded, so a later showInterstitialAd finds no entry and
        // requests the ad at that point.
        if (NetworkUtil.isDeviceDisconnected(activity.getApplicationContext())) {
            return;
        }
        for (Screen screen : Screen.values()) {
            loadInterstitialAd(activity, screen);
        }
    }

    /**
     * This method will display interstitial ad according to screen user in.
     */
    public static void showInterstitialAd(final Screen screen, final Activity activity, final OnInterstitialAdClosedListener onInterstitialAdClosedListener) {
        InterstitialAd interstitial = adsMap.get(screen);
        // The entry is null for a screen never loaded and not ready while its request is still
        // running; either case takes the else branch.
        if (null != interstitial && interstitial.isLoaded()) {
            interstitial.show();
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.e("INTERSTITIAL", "AD CLOSED ");
                    // Requests a fresh ad first so the next show for this screen has one waiting,
                    // then hands control back to the caller.
                    loadInterstitialAd(activity, screen);
                    onInterstitialAdClosedListener.onAdClosed();
                }
            });
        } else {
            // No ready ad: start loading one and notify the caller right away, so the flow that
            // waits for the ad continues without it.
            loadInterstitialAd(activity, screen);
            onInterstitialAdClosedListener.onAdClosed();
        }
    }

    /**
     * Load interstitial ad for specific screen.
     *
     * @param activity parent activity
     * @param screen   screen user in
     */
    private static void loadInterstitialAd(Activity activity, final Screen screen) {
        // The no-argument Handler binds to the current thread's Looper, so this must be called
        // from a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.post(() -> {
            Log.e("INTERSTITIAL", "Loading ad " + screen);
            String interstitialId = getInterstitialId(screen);
            InterstitialAd mAd = new InterstitialAd(activity.getApplicationContext());
            mAd.setAdUnitId(interstitialId);
            mAd.loadAd(new AdRequest.Builder().build());
            // The ad is stored before it finishes loading, which is why showInterstitialAd checks
            // isLoaded before calling show.
            adsMap.put(screen, mAd);
        });
    }
}
