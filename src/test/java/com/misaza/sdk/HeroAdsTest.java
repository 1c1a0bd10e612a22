/*
 * Tests the ad SDK's routing from named positions to platform calls against a fixed JSON config.
 * Each test swaps this config in for the app's static cache and config manager and restores them
 * afterwards. showAD finds a position, takes its slot from the cache and hands the slot's type and
 * pos id to the platform, which writes a herosdk line. It may then show the close position, and
 * the tests count those lines. Other tests cover config parsing rules, platform start-up when one
 * fails, cache priority and SDK readiness.
 */
package com.misaza.sdk;

import static com.yxhd.jx2048.TestSupport.sdkLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.misaza.api.HeroAdsApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The SDK showing positions from its config, and reading that config.
 */
@RunWith(RobolectricTestRunner.class)
public class HeroAdsTest {
    /**
     * org.json accepts the single quotes. Besides plain entries, the config holds two tt channels,
     * a pos with no type, a type with no pos id, a channel with no positions and an entry with no
     * channel. It also has slots with no channel, an unknown type, or a channel that has no
     * platform.
     */
    private static final String CONFIG = "{'ad_channel_list': ["
            + "{'ad_channel': 'tt', 'pos_list': [{'ad_type_en_name': 'Inline', 'pos_id': 'P1'}, {'ad_type_en_name': 'Banner', 'pos_id': 'P2'},"
            + " {'ad_type_en_name': 'Inline', 'pos_id': 'P3'}, {'pos_id': 'P4'}, {'ad_type_en_name': 'Splash'}]},"
            + "{'ad_channel': 'tt', 'pos_list': [{'ad_type_en_name': 'Inline', 'pos_id': 'X'}]},"
            + "{'ad_channel': 'kong', 'pos_list': []}, {'app_id': 'default'}],"
            + "'ad_pos_list': ["
            + "{'pos_name': 'inter', 'close_pos_name': 'banner', 'slot_list': [{'ad_type_en_name': 'Inline', 'ad_channel': 'tt'}]},"
            + "{'pos_name': 'banner', 'slot_list': [{'ad_type_en_name': 'Banner'}, {'ad_type_en_name': 'Banner', 'ad_channel': 'tt'}]},"
            + "{'pos_name': 'inter2', 'close_pos_name': 'inter', 'slot_list': [{'ad_type_en_name': 'Inline'}]},"
            + "{'pos_name': 'refresh', 'slot_list': [{'ad_type_en_name': 'Banner', 'delay_seconds': 1}, {'ad_type_en_name': 'Inline'}]},"
            + "{'pos_name': 'promo', 'slot_list': [{'ad_type_en_name': 'YXInline'}]},"
            + "{'pos_name': 'elsewhere', 'slot_list': [{'ad_type_en_name': 'Banner', 'ad_channel': 'gdt'}]}]}";

    private AdCache appCache;
    private AdConfigManager appConfig;
    /**
     * Every state code passed to showAD's callback, in call order.
     */
    private final List<Integer> states = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // HeroAds keeps the cache and config in static fields shared by the whole app; the
        // originals are kept so that tearDown can put them back for later tests.
        appCache = HeroAds.adCache;
        appConfig = HeroAds.configManager;
        HeroAds.adCache = new AdCache();
        HeroAds.configManager = new AdConfigManager();
        assertTrue(HeroAds.configManager.parseConfig(new JSONObject(CONFIG)));
        HeroAds.configManager.parser.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        HeroAds.adCache = appCache;
        HeroAds.configManager = appConfig;
    }

    /**
     * Idling after each show lets whatever was posted to the main looper run before the log is
     * read.
     */
    private void show(String pos) {
        HeroAdsApi.showAD(pos, 0, states::add);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showReachesThePlatformThenTheClosePosition() {
        show("inter");
        // One callback with state 0. The Inline slot on tt then shows with P3, the later of the
        // first tt entry's two Inline ids, and the close position banner follows with P2.
        assertEquals(List.of(0), states);
        assertEquals(1, sdkLog("tt show Inline at inter, pos id P3"));
        assertEquals(1, sdkLog("tt show Banner at banner, pos id P2"));
    }

    @Test
    public void theClosePositionIsNotShownWhenOfTheSameType() {
        show("inter2");
        // inter2's close position is inter, which is also Inline, so only the one Inline line at
        // inter2 is expected.
        assertEquals(1, sdkLog("tt show Inline at inter2"));
        assertEquals(0, sdkLog("tt show Inline at inter,"));
    }

    @Test
    public void unknownPositionsGetState0AndUnknownTypesState1() {
        show("nowhere");
        show("promo");
        show("elsewhere");
        // nowhere is not configured and gives 0, and promo's YXInline gives 1. elsewhere names
        // gdt, which has no platform, and gives 0; no tt line is written for any of them.
        assertEquals(List.of(0, 1, 0), states);
        assertEquals(0, sdkLog("tt show"));
    }

    @Test
    public void aSlotWithDelaySecondsIsShownAgainByItsNextSlot() throws Exception {
        show("refresh");
        show("banner");
        // Waits past the one-second delay_seconds on refresh's Banner slot and then runs any
        // delayed messages; each show line must still appear exactly once.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(1, sdkLog("tt show Banner at refresh"));
        assertEquals(1, sdkLog("tt show Inline at refresh"));
        assertEquals(1, sdkLog("tt show Banner at banner"));
    }

    @Test
    public void bannersAreHiddenAndCommandsSentOnEveryPlatform() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The tt platform is given an activity first; showExitGame, sent to every platform, is
        // expected to finish that activity.
        HeroAds.platforms.get("tt").mainActivityInit(activity);
        HeroAds.hideAllBanners();
        HeroAds.dispatchCommand("showExitGame");
        ShadowLooper.idleMainLooper();
        assertEquals(1, sdkLog("tt hide banner"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configRules() throws Exception {
        PlatformConfig tt = HeroAds.configManager.getPlatform("tt");
        assertEquals("", tt.appId); // the first "tt" entry wins over the later ones
        // Of two Inline entries the later one, P3, wins. P4, listed without a type, answers for
        // RewardedVideo. A type with no id, a type not listed, or a channel not configured all
        // give 123.
        assertEquals("P3", HeroAds.configManager.getPosId("tt", "Inline"));
        assertEquals("P4", HeroAds.configManager.getPosId("tt", "RewardedVideo"));
        assertEquals("123", HeroAds.configManager.getPosId("tt", "Splash"));
        assertEquals("123", HeroAds.configManager.getPosId("tt", "Feed"));
        assertEquals("123", HeroAds.configManager.getPosId("gdt", "Banner"));
        // kong has an empty pos_list and is not kept. An object with no ad_channel_list fails to
        // parse, and an entry with no ad_channel is taken as tt.
        assertNull(HeroAds.configManager.getPlatform("kong"));
        assertFalse(new ConfigParser().parse(new JSONObject()));
        AdConfigManager unnamed = new AdConfigManager();
        assertTrue(unnamed.parseConfig(new JSONObject("{'ad_channel_list': [{'app_id': 'a1'}]}")));
        assertEquals("a1", unnamed.getPlatform("tt").appId);
    }

    @Test
    public void aPlatformThatFailsToLoadIsLeftOutAndTheOthersComeUp() throws Exception {
        HeroAds.configManager = new AdConfigManager();
        HeroAds.configManager.parseConfig(new JSONObject("{'ad_channel_list': [{'ad_channel': 'gdt'}, {'ad_channel': 'tt'}],"
                + " 'ad_pos_list': [{'pos_name': 'inter', 'slot_list': [{'ad_type_en_name': 'Inline'}]}]}"));
        HeroAds.adCache = new AdCache();
        // Runs platform start-up directly: gdt ends up absent from HeroAds.platforms while tt
        // still comes up and the cache is filled for inter.
        new PlatformInitTask().run();
        assertFalse(HeroAds.platforms.containsKey("gdt"));
        assertTrue(HeroAds.platforms.containsKey("tt"));
        assertEquals("Inline", HeroAds.adCache.take("inter", 0, false).slot.adType);
    }

    @Test
    public void takeByPriorityAndAdjust() {
        AdItem first = HeroAds.adCache.take("refresh", 0, false);
        AdItem second = HeroAds.adCache.take("refresh", 1, false);
        assertEquals("Banner", first.slot.adType);
        assertEquals("Inline", second.slot.adType);
        // Priorities 0 and 1 give refresh's two slots in order. Priority 2 is past the end and
        // gives null, unless the last flag is true, which here returns the first slot. An unknown
        // position gives null either way.
        assertNull(HeroAds.adCache.take("refresh", 2, false));
        assertSame(first, HeroAds.adCache.take("refresh", 2, true));
        assertNull(HeroAds.adCache.take("nowhere", 0, true));
    }

    @Test
    public void readyOnceConfigPermissionAndEveryPlatformAreMarked() {
        // Readiness needs config, permission and every platform marked; removing permission makes
        // it false until mainActivityInit marks it again.
        HeroAds.checkedConditions.remove("permission");
        assertFalse(HeroAds.isSdkReady());
        HeroAdsApi.mainActivityInit(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(HeroAds.isSdkReady());
    }
}
