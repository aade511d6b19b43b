// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener: the ad network is not
// rebuilt here.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
