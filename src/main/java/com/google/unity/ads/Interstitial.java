/*
 * Stands in for an interstitial ad. create passes the ad unit id to GameApi.postShowInter and
 * reports a load. show reports the ad as opened and then closed. The loaded flag starts true, and
 * no method changes it.
 */
package com.google.unity.ads;

import android.app.Activity;
import android.util.Log;

import cell.utils.MLog;

import com.google.android.gms.ads.AdRequest;

import gamelib.GameApi;

/// <summary>
/// A Unity3D wrapper for an interstitial ad on Android.
/// </summary>
public class Interstitial {

  private Activity activity;

  private UnityAdListener adListener;

  private boolean isLoaded;

  public Interstitial(Activity activity, UnityAdListener adListener) {
    this.activity = activity;
    this.adListener = adListener;
    this.isLoaded = true;
  }

  public void create(String adUnitId) {
    Log.i("XXADS", "G-createInterstitial");

    MLog.info(Interstitial.class.getSimpleName(), adUnitId);

    GameApi.postShowInter(adUnitId);

    // onAdLoaded runs on a new background thread rather than the UI thread, and only when a
    // listener was given.
    new Thread(new Runnable() {
      @Override
      public void run() {
        if (adListener != null) {
          adListener.onAdLoaded();
        }
      }
    }).start();
  }

  public void destroy(){

  }

  public boolean isLoaded() {
    return isLoaded;
  }

  public void loadAd(AdRequest request) {
    Log.i("XXADS", "G-createInterstitial  loadAd");
  }

  public void show() {
    Log.i("XXADS", "G-createInterstitial  show00");
    // Opened and closed fire back to back, so the listener sees the ad finish before
    // showRateAds(2) runs.
    adListener.onAdOpened();
    adListener.onAdClosed();
    GameApi.showRateAds(2);
  }

  public String getMediationAdapterClassName() {
    return null;
  }
}
