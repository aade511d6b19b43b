package com.galvedex.kidspolice.ads;

/**
 * This class holds constants related to AdMob
 */
public class Constants {

    // =====COUNTER ADs ID'S=====
    static final String COUNTER_ID = "YOUR_COUNTER_BANNER_AD_UNIT_ID";
    static final String COUNTER_INTER_ID = "YOUR_COUNTER_INTERSTITIAL_AD_UNIT_ID";
    // =====COUNTER ADs ID'S=====

    // =====CALLER ADs ID'S=====
    static final String CALLER_ID = "YOUR_CALLER_BANNER_AD_UNIT_ID";
    static final String CALLER_INTERSTITIAL_ID = "YOUR_CALLER_INTERSTITIAL_AD_UNIT_ID";
    // =====CALLER ADs ID'S=====

    // =====CALLING ADs ID'S=====
    static final String CALLING_ID = "YOUR_CALLING_BANNER_AD_UNIT_ID";
    static final String CALLING_INTERSTITIAL_ID = "YOUR_CALLING_INTERSTITIAL_AD_UNIT_ID";
    // =====CALLING ADs ID'S=====

    // =====COMPLAIN ADs ID'S=====
    static final String COMPLAIN_ID = "YOUR_COMPLAIN_BANNER_AD_UNIT_ID";
    static final String COMPLAIN_INTERSTITIAL_ID = "YOUR_COMPLAIN_INTERSTITIAL_AD_UNIT_ID";
    // =====COMPLAIN ADs ID'S=====

    // =====TEST ADs ID'S=====
    static final String TEST_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    /**
     * getInterstitialId returns this for any Screen other than the four above.
     */
    static final String TEST_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    // =====TEST ADs ID'S=====

    private Constants() {
    }

}
