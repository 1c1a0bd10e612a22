/*
 * Callbacks from loading to close; onAdRewarded passes the reward's type and a double amount.
 */
package com.google.unity.ads;

/**
 * Implemented by the game's scripts to hear of a rewarded video.
 */
public interface UnityRewardBasedVideoAdListener {
  void onAdLoaded();

  void onAdStarted();

  void onAdCompleted();

  void onAdRewarded(String type, double amount);

  void onAdClosed();
}
