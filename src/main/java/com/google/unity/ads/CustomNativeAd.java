/*
 * Stands in for a native ad: text lookups return empty strings, clicks do nothing, and recording
 * an impression only posts an empty UI-thread task.
 */
package com.google.unity.ads;

import android.app.Activity;

import cell.work.SKUPlayerAcitvity;

public class CustomNativeAd {

  /**
   * Captured at construction from the static instance, so it must be non-null by then or
   * recordImpression fails.
   */
  private Activity activity = SKUPlayerAcitvity.sInstance;

  public String getText(String key) {
    // Every key yields an empty string, never null.
    return "";
  }

  public void performClick(final String assetName) {
  }

  public void recordImpression() {
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
      }
    });
  }
}
