package com.tallenor.unity.dds;

import android.app.Activity;
import android.util.Log;

import cell.utils.MLog;

import com.tallenor.android.yms.dds.AdRequest;

import gamelib.GameApi;
import gamelib.api.IRewardCall;

public class UnityRewardedAd {

  private Activity activity;

  private UnityRewardedAdCallback callback;

  public UnityRewardedAd(Activity activity, UnityRewardedAdCallback callback) {
    this.activity = activity;
    this.callback = callback;

    // The static copy lets the static RewardCall reach the callback. Each new instance overwrites
    // it for all instances.
    pCallback = callback;
  }

  public void create(final java.lang.String adUnitIdnew) {
    MLog.info(UnityRewardedAd.class.getSimpleName(), "create " + adUnitIdnew);
  }

  public void loadAd(AdRequest request) {
    if(callback != null)
    {
      // onRewardedAdLoaded fires on a new background thread whatever GameApi readiness is.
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
      GameApi.postShowVideo(new RewardCall(), "RewardBasedVideo-admobshow");
    }
  }

  public static UnityRewardedAdCallback pCallback;

  static class RewardCall implements IRewardCall {
    @Override
    public void onReward(boolean isRewarded, String s) {
      // An unrewarded show fires opened and closed once. A rewarded one fires them twice, then
      // onUserEarnedReward with amount 1.
      if (pCallback != null) {
        pCallback.onRewardedAdOpened();
        pCallback.onRewardedAdClosed();

        if(isRewarded) {
          pCallback.onRewardedAdOpened();
          pCallback.onRewardedAdClosed();
          pCallback.onUserEarnedReward("Reward", 1);
        }
      }
    }
  }
}
