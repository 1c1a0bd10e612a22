/*
 * Base class for ad platforms. Subclasses supply one show method per ad format, each taking an
 * AdItem and an IHeroAdsListener, plus hideBanner and onCommand. The lifecycle hooks here do
 * nothing by default. The exceptions are mainActivityInit and splashActivityInit, which store the
 * given activity for getActivity; whichever ran last wins.
 */
package com.misaza.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.misaza.api.IHeroAdsListener;

public abstract class BaseAdPlatform implements AdPlatform {
    /**
     * Stays null until mainActivityInit or splashActivityInit runs, so a show method called
     * earlier gets null from getActivity.
     */
    public Activity activity = null;

    /**
     * Each show method is reached through the name in HeroAds.adTypeToMethod; for example,
     * "Inline" maps to showInterstitial.
     */
    public abstract void showFullScreen(AdItem item, IHeroAdsListener listener);

    public abstract void showReward(AdItem item, IHeroAdsListener listener);

    public abstract void showInterstitial(AdItem item, IHeroAdsListener listener);

    public abstract void showBanner(AdItem item, IHeroAdsListener listener);

    public abstract void showSplashAd(AdItem item, IHeroAdsListener listener);

    public abstract void showFeed(AdItem item, IHeroAdsListener listener);

    public abstract void showNativeExpress(AdItem item, IHeroAdsListener listener);

    public abstract void showNativeIcon(AdItem item, IHeroAdsListener listener);

    public abstract void showNativeSplash(AdItem item, IHeroAdsListener listener);

    public abstract void showNativeInterstitial(AdItem item, IHeroAdsListener listener);

    public abstract void showNativeBanner(AdItem item, IHeroAdsListener listener);

    @Override
    public abstract void hideBanner();

    @Override
    public abstract void onCommand(String cmd);

    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public void applicationInit(Context ctx) {
    }

    @Override
    public void mainActivityInit(Activity act) {
        this.activity = act;
    }

    @Override
    public void splashActivityInit(Activity act) {
        this.activity = act;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onDestroy() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    public void onNewIntent(Intent intent) {
    }
}
