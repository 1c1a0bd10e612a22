/*
 * Each test rebuilds both manager singletons and waits with idleUntil for AdManager's ad list and
 * SKU weights to change. Storage is mounted so the SKUManager file can be written, and both caches
 * plus AdManager's state are emptied around each run.
 */
package cell.work;

import static com.yxhd.jx2048.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import cell.json.JSONManager;
import cell.json.JSONParser;
import cell.utils.DKUtil;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.yxhd.jx2048.TestSupport;

import java.io.File;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * SignalManager's positions and SKUManager's weights: fetched, cached, read back at a later start.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTest {

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestSupport.useConfigServer();
        CacheDiskUtils.getInstance().remove("SignalManager.txt");
        new File(DKUtil.CACHE_FILE, "SKUManager.txt").delete();
        // Empties the shared AdManager, so values left by another test can't satisfy the waits
        // below.
        AdManager.instance().setAdList(new HashMap<String, AdPositon2>());
        AdManager.instance().setSkuProbability(null);
    }

    @After
    public void tearDown() {
        TestSupport.noConfigServer();
        CacheDiskUtils.getInstance().remove("SignalManager.txt");
    }

    private static void start(String appId) throws Exception {
        // Clears the static singleton fields so the init calls below build new managers rather
        // than reusing those from an earlier start.
        TestSupport.resetSingleton(SignalManager.class, "mSignalManagerInstance");
        TestSupport.resetSingleton(SKUManager.class, "mSKUManagerInstance");
        SignalManager.initNetMgr(appId, "1");
        SKUManager.initMgr(appId, "1");
    }

    @Test
    public void positionsAndWeightsAreFetchedCachedAndReadAtTheNextStart() throws Exception {
        start("1001");
        idleUntil(() -> AdManager.instance().get("intervaltiming") != null && AdManager.instance().getSkuProbability() != null);
        assertEquals(120, AdManager.instance().get("intervaltiming").getAd_interval());
        assertEquals(Integer.valueOf(100), AdManager.instance().getSkuProbability().get("yx"));
        // Waits separately for the SignalManager answer to reach the disk cache before the server
        // is taken away.
        idleUntil(() -> !CacheDiskUtils.getInstance().getString("SignalManager.txt", "").isEmpty());
        assertTrue(new File(DKUtil.CACHE_FILE, "SKUManager.txt").isFile());

        TestSupport.noConfigServer();
        AdManager.instance().setAdList(new HashMap<String, AdPositon2>());
        AdManager.instance().setSkuProbability(null);
        // No idle after this start: the asserts pass only if the cached values are loaded during
        // initNetMgr and initMgr themselves.
        start("1001");
        assertEquals("Inline", AdManager.instance().get("intervaltiming").getAd_type_en_name());
        assertEquals(Integer.valueOf(100), AdManager.instance().getSkuProbability().get("yx"));
    }

    @Test
    public void anUnknownAppChangesNothing() throws Exception {
        start("999");
        // Even a failed answer is cached: the SignalManager entry holds the 404 reply and the
        // SKUManager file is written, while AdManager keeps its empty state.
        idleUntil(() -> !CacheDiskUtils.getInstance().getString("SignalManager.txt", "").isEmpty());
        idleUntil(() -> new File(DKUtil.CACHE_FILE, "SKUManager.txt").isFile());
        assertTrue(CacheDiskUtils.getInstance().getString("SignalManager.txt").contains("404"));
        assertTrue(AdManager.instance().getAdList().isEmpty());
        assertNull(AdManager.instance().getSkuProbability());
    }

    @Test
    public void theParserKeepsWhatItHasOnAnIncompleteAnswer() throws Exception {
        JSONParser parser = JSONManager.getJsonParser();
        // The first answer lacks msg and the second lacks data; both leave AdManager untouched
        // even with code 200.
        parser.parsAdInfo("{'code': 200, 'data': [{'name': 'a'}]}");
        parser.parsSKUInfo("{'code': 200, 'msg': 'ok'}");
        assertTrue(AdManager.instance().getAdList().isEmpty());
        assertNull(AdManager.instance().getSkuProbability());

        // With msg present the position is stored even though it names nothing else: its display
        // probability defaults to 0, and canShow is false for it.
        parser.parsAdInfo("{'code': 200, 'msg': 'ok', 'data': [{'name': 'a'}]}");
        AdPositon2 bare = AdManager.instance().get("a");
        assertEquals(0, bare.getDisplay_probability());
        assertFalse(AdManager.instance().canShow("a"));
    }
}
