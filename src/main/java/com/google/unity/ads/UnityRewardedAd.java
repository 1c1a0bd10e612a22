package com.google.unity.ads;

import android.app.Activity;
import android.util.Log;

import cell.utils.MLog;

import com.google.android.gms.ads.AdRequest;

import gamelib.GameApi;
import gamelib.api.IRewardCall;

public class UnityRewardedAd {

  private Activity activity;

  private UnityRewardedAdCallback callback;

  public UnityRewardedAd(Activity activity, UnityRewardedAdCallback callback) {
    this.activity = activity;
    this.callback = callback;

    // The static copy lets the static RewardCall reach the callback; show points it at the
    // callback of the instance shown.
    pCallback = callback;
  }

  public void create(final String adUnitId) {
    MLog.info(UnityRewardedAd.class.getSimpleName(), "create " + adUnitId);
  }

  public void loadAd(AdRequest request) {
    if(callback != null && GameApi.isVideoReady())
    {
      // onRewardedAdLoaded fires on a new background thread, only when GameApi has a video ready.
      new Thread(new Runnable() {
        @Override
        public void run() {
          if (callback != null) {
            callback.onRewardedAdLoaded();
          }
        }
      }).start();
    }
  }

  public boolean isLoaded() {
    return GameApi.isVideoReady();
  }

  public void show() {
    MLog.info(UnityRewardedAd.class.getSimpleName(), "show");

    Log.i("XXADS", "G-SHOW");
    // When no video is ready, show does nothing and no callback fires.
    if (GameApi.isVideoReady()) {
      pCallback = callback;
      GameApi.postShowVideo(new RewardCall(), "RewardBasedVideo-admobshow");
    }
  }

  public static UnityRewardedAdCallback pCallback;

  static class RewardCall implements IRewardCall {
    @Override
    public void onReward(boolean isRewarded, String s) {
      // Opened, then onUserEarnedReward with amount 1 when rewarded, then closed.
      if (pCallback != null) {
        pCallback.onRewardedAdOpened();

        if(isRewarded) {
          pCallback.onUserEarnedReward("Reward", 1);
        }
        pCallback.onRewardedAdClosed();
      }
    }
  }
}
