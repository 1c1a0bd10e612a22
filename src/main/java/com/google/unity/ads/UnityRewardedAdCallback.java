/*
 * Rewarded-ad callbacks; unlike the video listener, onUserEarnedReward passes the amount as a
 * float.
 */
package com.google.unity.ads;

/**
 * Implemented by the game's scripts to hear of a rewarded ad.
 */
public interface UnityRewardedAdCallback {
  void onRewardedAdLoaded();

  void onRewardedAdOpened();

  void onRewardedAdClosed();

  void onUserEarnedReward(String type, float amount);
}
