/*
 * Keeps the activity and listener but loads nothing. Each method, including the constructor, posts
 * a runnable to the activity's UI thread that is empty or only logs, and the listener is never
 * called. adUnitId, attributeArray, enableMuting and the request are ignored.
 */
package com.google.unity.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/// <summary>
/// A Unity3D wrapper for a native ad loader on Android.
/// </summary>
public class NativeAdLoader  {

  private Activity mActivity;

  private UnityAdLoaderListener mListener;

  /**
   * activity must be non-null, since the constructor and every method call runOnUiThread on it.
   */
  public NativeAdLoader(Activity activity, String adUnitId, UnityAdLoaderListener listener) {
    mActivity = activity;
    mListener = listener;

    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
      }
    });
  }

  public void create() {
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
      }
    });
  }

  public void configureCustomNativeTemplateAd(String attributeArray, boolean enableMuting) {
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Log.i("XXADS", "configureCustomNativeTemplateAd");
      }
    });
  }

  public void loadAd(AdRequest request) {
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Log.i("XXADS", "loadAd");
      }
    });
  }

}
