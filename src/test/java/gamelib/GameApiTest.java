/*
 * Exercises the game-facing ad classes and AdManager on a live MyMainActivity. Before each test it
 * installs two positions, a rewarded video and an Inline interval position, with SKU weights
 * giving yx 100. Listener callbacks are recorded as strings in events, so whole sequences compare
 * as one list. The tests count tt show lines in the herosdk log, route every ad type through
 * SKUImpl.showPosAds and check AdManager's position and SKU rules.
 */
package gamelib;

import static com.yxhd.jx2048.TestSupport.idleUntil;
import static com.yxhd.jx2048.TestSupport.position;
import static com.yxhd.jx2048.TestSupport.positions;
import static com.yxhd.jx2048.TestSupport.sdkLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cell.work.AdManager;
import cell.work.AdPositon2;
import cell.work.SKUImpl;

import com.alvotix.buin.activity.MyMainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.unity.ads.Interstitial;
import com.google.unity.ads.RewardBasedVideo;
import com.google.unity.ads.UnityAdListener;
import com.google.unity.ads.UnityRewardBasedVideoAdListener;
import com.google.unity.ads.UnityRewardedAd;
import com.google.unity.ads.UnityRewardedAdCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game's ads through GameApi and AdManager, as the game's scripts call them.
 */
@RunWith(RobolectricTestRunner.class)
public class GameApiTest {
    private ActivityController<MyMainActivity> controller;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        positions(position("videofreecoin", "RewardedVideo", 0), position("intervaltiming", "Inline", 0));
        HashMap<String, Integer> weights = new HashMap<>();
        weights.put("yx", 100);
        AdManager.instance().setSkuProbability(weights);
        controller = Robolectric.buildActivity(MyMainActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.pause();
        // AdManager is a singleton whose state outlives the test, so the list is emptied for
        // whatever runs next.
        AdManager.instance().setAdList(new HashMap<String, AdPositon2>());
    }

    /**
     * Each callback appends a fixed word, with the reward's type and amount where given, so order
     * and count can be checked together.
     */
    private final UnityRewardBasedVideoAdListener videoListener = new UnityRewardBasedVideoAdListener() {
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdStarted() { events.add("started"); }
        public void onAdCompleted() { events.add("completed"); }
        public void onAdRewarded(String type, double amount) { events.add("rewarded " + type + " " + amount); }
        public void onAdClosed() { events.add("closed"); }
    };

    private final UnityRewardedAdCallback rewardedCallback = new UnityRewardedAdCallback() {
        public void onRewardedAdLoaded() { events.add("loaded"); }
        public void onRewardedAdOpened() { events.add("opened"); }
        public void onRewardedAdClosed() { events.add("closed"); }
        public void onUserEarnedReward(String type, float amount) { events.add("earned " + type + " " + amount); }
    };

    @Test
    public void aRewardedVideoRewardsTheGame() throws Exception {
        RewardBasedVideo video = new RewardBasedVideo(controller.get(), videoListener);
        assertTrue(video.isLoaded());
        video.show();
        ShadowLooper.idleMainLooper();
        // A loaded video runs the whole sequence in one idle; the reward comes as type Reward with
        // amount 1.0.
        assertEquals(List.of("started", "completed", "rewarded Reward 1.0", "closed"), events);
        assertEquals(1, sdkLog("tt show RewardedVideo at videofreecoin, pos id 945004"));

        events.clear();
        UnityRewardedAd rewarded = new UnityRewardedAd(controller.get(), rewardedCallback);
        rewarded.loadAd(new AdRequest.Builder().build());
        // loadAd reports loaded after it returns, so the test waits for that before going on.
        idleUntil(() -> events.contains("loaded"));
        // Building another UnityRewardedAd must not take over the first one's callbacks; any other
        // entry in events would mean it did.
        new UnityRewardedAd(controller.get(), otherCallback); // a second ad, not shown
        events.clear();
        assertTrue(rewarded.isLoaded());
        rewarded.show();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("opened", "earned Reward 1.0", "closed"), events);
    }

    private final UnityRewardedAdCallback otherCallback = new UnityRewardedAdCallback() {
        public void onRewardedAdLoaded() { events.add("other"); }
        public void onRewardedAdOpened() { events.add("other"); }
        public void onRewardedAdClosed() { events.add("other"); }
        public void onUserEarnedReward(String type, float amount) { events.add("other"); }
    };

    @Test
    public void nothingFiresWhenNoVideoIsReady() throws Exception {
        // Status 0 disables the rewarded position, so isLoaded is false, and within the 200 ms
        // wait neither show nor load produces a callback or a tt show line.
        AdManager.instance().get("videofreecoin").setStatus(0);
        RewardBasedVideo video = new RewardBasedVideo(controller.get(), videoListener);
        UnityRewardedAd rewarded = new UnityRewardedAd(controller.get(), rewardedCallback);
        assertFalse(video.isLoaded());
        assertFalse(rewarded.isLoaded());
        video.show();
        rewarded.show();
        video.loadAd(new AdRequest.Builder().build(), "unit");
        rewarded.loadAd(new AdRequest.Builder().build());
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), events);
        assertEquals(0, sdkLog("tt show"));
    }

    @Test
    public void anInterstitialShowsItsPositionAndEverySecondShowTheIntervalPosition() throws Exception {
        Interstitial inter = new Interstitial(controller.get(), new UnityAdListener() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdOpened() { events.add("opened"); }
            public void onAdClosed() { events.add("closed"); }
        });
        inter.create("intervaltiming");
        // Loading is expected to show the interval position once, so one Inline line exists before
        // any show.
        idleUntil(() -> events.contains("loaded"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, sdkLog("tt show Inline at intervaltiming"));

        events.clear();
        inter.show();
        inter.show();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("opened", "closed", "opened", "closed"), events);
        // The count covers the whole test. Two shows give four callbacks but only one more Inline
        // line, so the position was shown on just one of them.
        assertEquals(2, sdkLog("tt show Inline at intervaltiming"));
    }

    @Test
    public void eachAdTypeIsRoutedToItsImplementation() {
        // Types expected to reach showAD, and those SKUImpl drops; each position is named after
        // its type plus Pos.
        String[] shown = {"Banner", "Inline", "Feed", "RewardedVideo", "RewardedVideo233", "FullScreenVideo", "YXInline"};
        String[] notShown = {"Video", "Native", "Splash"};
        List<AdPositon2> list = new ArrayList<>();
        for (String type : shown) list.add(position(type + "Pos", type, 0));
        for (String type : notShown) list.add(position(type + "Pos", type, 0));
        positions(list.toArray(new AdPositon2[0]));
        // With all the weight on yx, this lookup gives the yx SKU, and it is used for every
        // position.
        SKUImpl sku = AdManager.instance().getSKU("BannerPos");
        for (AdPositon2 pos : list) {
            sku.showPosAds(pos.getName(), "p");
            ShadowLooper.idleMainLooper();
        }
        // The type is the assertion message, so a failing count names the type that went the wrong
        // way.
        for (String type : shown) assertEquals(type, 1, sdkLog("showAD posName = " + type + "Pos"));
        for (String type : notShown) assertEquals(type, 0, sdkLog("showAD posName = " + type + "Pos"));
    }

    @Test
    public void positionAndSkuRules() {
        SKUImpl yx = AdManager.instance().getSKU("videofreecoin");
        assertEquals("yx", yx.getName());
        // An unknown position and null weights both still give yx.
        assertEquals(yx, AdManager.instance().getSKU("nowhere"));
        AdManager.instance().setSkuProbability(null);
        assertEquals(yx, AdManager.instance().getSKU("videofreecoin"));

        assertFalse(AdManager.instance().isVideoReady("nowhere"));
        AdManager.instance().get("intervaltiming").setStatus(0);
        // A status-0 position cannot show and an enabled one can; an unknown position is not
        // video-ready.
        assertFalse(AdManager.instance().canShow("intervaltiming"));
        assertTrue(AdManager.instance().canShow("videofreecoin"));

        // With ad_switch 0, lookups give null and nothing can show; the finally block restores 1,
        // so a failed assertion does not leave ads off for later tests.
        AdManager.instance().setAd_switch(0);
        try {
            assertNull(AdManager.instance().get("videofreecoin"));
            assertFalse(AdManager.instance().canShow("videofreecoin"));
        } finally {
            AdManager.instance().setAd_switch(1);
        }
    }
}
