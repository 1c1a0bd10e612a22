package com.misaza.sdk;

import com.misaza.api.IHeroAdsListener;

import java.lang.reflect.Method;

/**
 * Calls, on the item's platform, the show method that its ad type names.
 */
public class ShowAdTask implements HeroAds.UiTask {
    private final AdItem item;
    private final IHeroAdsListener listener;

    public ShowAdTask(AdItem item, IHeroAdsListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override // com.misaza.sdk.HeroAds.UiTask
    public void run() {
        AdPlatform platform = HeroAds.platforms.get(item.slot.channel);
        String methodName = HeroAds.adTypeToMethod.get(item.slot.adType);
        if (platform == null || methodName == null) {
            HeroLog.log(String.format("no show method for %s", item.slot.adType));
            listener.onAdsCurrentState(1);
            return;
        }
        try {
            Method method = platform.getClass().getMethod(methodName, AdItem.class, IHeroAdsListener.class);
            method.invoke(platform, item, listener);
        } catch (Exception e) {
            HeroLog.log(String.format("show ad exception = %s", e.toString()));
            listener.onAdsCurrentState(1);
        }
    }
}
