// Stand-in for Google Mobile Ads RewardedInterstitialAd: the type only; nothing loads one.
package com.google.android.gms.ads.rewardedinterstitial;

public abstract class RewardedInterstitialAd {
}
