/*
 * Static calls through which the app drives the HeroAds SDK, all backed by static fields of
 * HeroAds. applicationInit loads the config and the platforms, and mainActivityInit passes the
 * main activity to each platform. onResume and onPause forward the lifecycle to every platform in
 * HeroAds.platforms, while showAD and exitGame hand off to HeroAds.
 */
package com.misaza.api;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.ResourceUtils;
import com.misaza.sdk.AdPlatform;
import com.misaza.sdk.HeroAds;
import com.misaza.sdk.HeroLog;

import org.json.JSONObject;

/**
 * The SDK's face to the app.
 */
public class HeroAdsApi {
    /**
     * The SDK's config, shipped in the app's assets.
     */
    public static final String CONFIG_ASSET = "heroads_config.json";

    /**
     * Reads the config asset, then loads the platforms it names.
     */
    public static void applicationInit(Application app, HeroAdsGameValue value) {
        HeroAds.init(app, value);
        try {
            // The asset is read as UTF-8 text and parsed as one JSON object; an absent asset or
            // bad JSON is only logged, so initPlatforms below still runs.
            HeroAds.configManager.parseConfig(new JSONObject(ResourceUtils.readAssets2String(CONFIG_ASSET, "UTF-8")));
        } catch (Exception e) {
            HeroLog.log(String.format("config read exception = %s", e.toString()));
        }
        HeroAds.initPlatforms();
    }

    /**
     * The launch screen has asked for the permissions by the time the main activity starts.
     */
    public static void mainActivityInit(Activity act) {
        // Stored before the loop, so the activity is already set while each platform's
        // mainActivityInit runs.
        HeroAds.currentActivity = act;
        for (AdPlatform platform : HeroAds.platforms.values()) {
            platform.mainActivityInit(act);
        }
        // Marked only after every platform has finished its mainActivityInit.
        HeroAds.markConditionOk("permission");
    }

    public static void showAD(String pos, int priority, IHeroAdsListener listener) {
        HeroAds.showAdAt(pos, listener, priority, true);
    }

    public static void exitGame() {
        HeroAds.showExitDialog();
    }

    public static void onResume(Activity act) {
        for (AdPlatform platform : HeroAds.platforms.values()) {
            platform.onResume();
        }
    }

    public static void onPause(Activity act) {
        for (AdPlatform platform : HeroAds.platforms.values()) {
            platform.onPause();
        }
    }
}
