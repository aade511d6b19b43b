// Stand-in for the Google Mobile Ads SDK's InitializationStatus: the ad network is not rebuilt here.
package com.google.android.gms.ads.initialization;

/**
 * What MobileAds.initialize reports when it is done.
 */
public interface InitializationStatus {
}
