/*
 * Checks that starting the application brings the ad SDK up and later fills AdManager with
 * positions and SKU weights fetched in the background. Before that, it points the URLs at the
 * local config server, clears the signal and SKU singletons, and empties the position list and
 * weights.
 */
package com.alvotix.buin.activity;

import static com.yxhd.jx2048.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cell.work.AdManager;
import cell.work.SKUManager;
import cell.work.SignalManager;

import com.misaza.plat.HeroTTAds;
import com.misaza.sdk.HeroAds;
import com.yxhd.jx2048.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * Empties the static singletons, positions and weights first, so the values checked below can
     * only come from this start; without that, the wait below could pass at once on values left by
     * an earlier test.
     */
    @BeforeClass
    public static void freshStart() throws Exception {
        TestSupport.useConfigServer();
        TestSupport.resetSingleton(SignalManager.class, "mSignalManagerInstance");
        TestSupport.resetSingleton(SKUManager.class, "mSKUManagerInstance");
        TestSupport.positions();
        AdManager.instance().setSkuProbability(null);
    }

    @Test
    public void startBringsTheSdkUpAndFetchesPositionsAndWeights() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals("887001", HeroAds.configManager.getPosId("tt", "Splash"));
        assertTrue(HeroAds.platforms.get("tt") instanceof HeroTTAds);
        assertTrue(HeroAds.isConditionOk("config") && HeroAds.isConditionOk("tt"));
        assertNotNull(HeroAds.adCache.take("videofreecoin", 0, false));

        // Positions and weights arrive after start returns, so the looper is idled for up to about
        // five seconds until both are set; the assertions after it report a timeout.
        idleUntil(() -> AdManager.instance().get("videofreecoin") != null && AdManager.instance().getSkuProbability() != null);
        assertEquals("RewardedVideo", AdManager.instance().get("videofreecoin").getAd_type_en_name());
        assertEquals(Integer.valueOf(100), AdManager.instance().getSkuProbability().get("yx"));
    }
}
