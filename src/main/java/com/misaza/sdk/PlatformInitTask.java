package com.misaza.sdk;

import android.text.TextUtils;

import java.util.Map;

public final class PlatformInitTask implements HeroAds.UiTask {

    @Override
    public void run() {
        try {
            for (Map.Entry<String, PlatformConfig> platEntry : HeroAds.configManager.platformConfigs.entrySet()) {
                if (!TextUtils.isEmpty(platEntry.getKey())) {
                    // The class name is built from the upper-cased key, for example "tt" gives
                    // com.misaza.plat.HeroTTAds. The class needs a public no-arg constructor and
                    // must implement AdPlatform. One that fails to load is logged and left out.
                    try {
                        Class<?> clazz = Class.forName("com.misaza.plat.Hero" + platEntry.getKey().toUpperCase() + "Ads");
                        HeroAds.platforms.put(platEntry.getKey(), (AdPlatform) clazz.newInstance());
                    } catch (Exception ex) {
                        HeroLog.log(String.format("plat init exception = %s", ex.toString()));
                    }
                }
            }
            for (Map.Entry<String, AdPlatform> platEntry2 : HeroAds.platforms.entrySet()) {
                platEntry2.getValue().applicationInit(HeroAds.getContext());
            }
            // Runs after every platform's applicationInit.
            HeroAds.configManager.parser.init(HeroAds.getContext());
        } catch (Exception ex) {
            HeroLog.log(String.format("plat init exception = %s", ex.toString()));
        }
    }
}
