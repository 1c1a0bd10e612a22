/*
 * Routes rewarded video through GameApi. loadAd and show both check GameApi.isVideoReady, and show
 * hands a RewardCall holding the listener to GameApi.postShowVideo. The isLoaded field is set, but
 * isLoaded() reports GameApi's readiness instead. RewardCall turns GameApi's single reward result
 * into the listener's started, completed, optional rewarded and closed events.
 */
package com.google.unity.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

import gamelib.GameApi;
import gamelib.api.IRewardCall;

public class RewardBasedVideo {
  private Activity activity;
  private boolean isLoaded;
  private UnityRewardBasedVideoAdListener adListener;

  public RewardBasedVideo(Activity activity, UnityRewardBasedVideoAdListener adListener) {
    this.activity = activity;
    this.adListener = adListener;
    isLoaded = false;
  }

  public boolean isLoaded() {
    return GameApi.isVideoReady();
  }

  /**
   * Sets the flag and, when GameApi has a video ready, calls onAdLoaded on the UI thread; request
   * and adUnitId are unused.
   */
  public void loadAd(AdRequest request, String adUnitId) {
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        isLoaded = true;
        if (GameApi.isVideoReady()) {
          adListener.onAdLoaded();
        }
      }
    });
  }

  public void show(){
    Log.i("XXADS", "SHOWr");
    if (GameApi.isVideoReady()) {
      // When no video is ready nothing reaches the listener, so the caller gets no closed event in
      // that case.
      GameApi.postShowVideo(new RewardCall(adListener), "RewardBasedVideo-admobshow");
    }
  }

  public void create() {

  }

  public void destroy(){

  }

  public void setUserId(String userId) {

  }

  static class   RewardCall implements IRewardCall {

    UnityRewardBasedVideoAdListener mAdListener;

    public RewardCall(UnityRewardBasedVideoAdListener adListener) {
      this.mAdListener = adListener;
    }


    @Override
    public void onReward(boolean isRewarded, String s) {
      if (mAdListener != null) {
        mAdListener.onAdStarted();
        mAdListener.onAdCompleted();

        // The reward is always reported as type "Reward" with amount 1, and the string s from
        // GameApi is not passed on.
        if(isRewarded) {
          mAdListener.onAdRewarded("Reward", 1);
        }
        mAdListener.onAdClosed();
      }
    }
  }
}
