/*
 * Three argument-free callbacks for an interstitial: loaded, opened and closed.
 */
package com.google.unity.ads;

/**
 * Implemented by the game's scripts to hear of an interstitial ad.
 */
public interface UnityAdListener {
  void onAdLoaded();

  void onAdOpened();

  void onAdClosed();
}
