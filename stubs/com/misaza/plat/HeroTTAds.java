/*
 * Stand-in for the "tt" ad network's platform, which is not rebuilt here: each show logs what it
 * would show and reports the ad closed, then the SDK goes on as after a real ad.
 */
package com.misaza.plat;

import android.content.Context;

import com.misaza.api.IHeroAdsListener;
import com.misaza.sdk.AdItem;
import com.misaza.sdk.BaseAdPlatform;
import com.misaza.sdk.HeroAds;
import com.misaza.sdk.HeroLog;

public class HeroTTAds extends BaseAdPlatform {
    private static final String CHANNEL = "tt";

    private void show(AdItem item, IHeroAdsListener listener) {
        HeroLog.log(String.format("tt show %s at %s, pos id %s", item.slot.adType, item.position.posName,
                HeroAds.configManager.getPosId(CHANNEL, item.slot.adType)));
        listener.onAdsCurrentState(0);
        HeroAds.showFinishAd(item);
        HeroAds.scheduleAdReload(item);
    }

    @Override
    public void applicationInit(Context ctx) {
        HeroAds.markConditionOk(CHANNEL);
    }

    @Override
    public void showFullScreen(AdItem item, IHeroAdsListener listener) {
        show(item, listener);
    }

    @Override
    public void showReward(AdItem item, IHeroAdsListener listener) {
        show(item, listener);
    }

    @Override
    public void showInterstitial(AdItem item, IHeroAdsListener listener) {
        show(item, listener);
    }

    @Override
    public void showBanner(AdItem item, IHeroAdsListener listener) {
        show(item, listener);
    }

    @Override
    public void showSplashAd(AdItem item, IHeroAdsListener listener) {
        show(item, listener);
    }

    @Override
    public void showFeed(AdItem item, IHeroAdsListener listener) {
        show(item, listener);
    }

    @Override
    public void showNativeExpress(AdItem item, IHeroAdsListener listener) {
        show(item, listener);
    }

    @Override
    public void showNativeIcon(AdItem item, IHeroAdsListener listener) {
        show(item, listener);
    }

    @Override
    public void showNativeSplash(AdItem item, IHeroAdsListener listener) {
        show(item, listener);
    }

    @Override
    public void showNativeInterstitial(AdItem item, IHeroAdsListener listener) {
        show(item, listener);
    }

    @Override
    public void showNativeBanner(AdItem item, IHeroAdsListener listener) {
        show(item, listener);
    }

    @Override
    public void hideBanner() {
        HeroLog.log("tt hide banner");
    }

    @Override
    public void onCommand(String cmd) {
        if ("showExitGame".equals(cmd) && activity != null) {
            activity.finish();
        }
    }
}
