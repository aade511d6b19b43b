// Stand-in for the Google Mobile Ads SDK's RewardItem: the ad network is not rebuilt here.
package com.google.android.gms.ads.reward;

/**
 * The reward a watched video earns.
 */
public interface RewardItem {
}
