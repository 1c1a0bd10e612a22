/*
 * Resolves the item's platform by channel and the show method's name by ad type, then calls that
 * method reflectively with the item and the listener; any failure is logged and reported as state
 * 1.
 */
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

    @Override
    public void run() {
        // An ad type with no show method (or no platform) ends in the catch.
        try {
            AdPlatform platform = HeroAds.platforms.get(item.slot.channel);
            // getMethod finds only a public method with exactly these parameter types, inherited
            // ones included.
            Method method = platform.getClass().getMethod(HeroAds.adTypeToMethod.get(item.slot.adType),
                    AdItem.class, IHeroAdsListener.class);
            method.invoke(platform, item, listener);
        } catch (Exception e) {
            HeroLog.log(String.format("no show for %s: %s", item.slot.adType, e.toString()));
            // Exceptions thrown inside the show method also land here, wrapped, so they report 1
            // as well.
            listener.onAdsCurrentState(1);
        }
    }
}
