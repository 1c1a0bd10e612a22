/*
 * Robolectric tests of the timed ads that MyMainActivity schedules. Positions are set through
 * TestSupport and the activity is built. The checks read the scheduling lines under the HCADS tag,
 * the SDK's show log and the next started activity.
 */
package cell.work;

import static com.yxhd.jx2048.TestSupport.position;
import static com.yxhd.jx2048.TestSupport.positions;
import static com.yxhd.jx2048.TestSupport.sdkLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alvotix.buin.activity.MyMainActivity;
import com.alvotix.buin.activity.XXSplashActivity;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * SKUPlayerAcitvity's timed ads.
 */
@RunWith(RobolectricTestRunner.class)
public class TimedAdsTest {
    private ActivityController<MyMainActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy(); // the rescheduled tasks end here
        // Clears the positions so they don't leak into the next test.
        AdManager.instance().setAdList(new HashMap<String, AdPositon2>());
    }

    @Test
    public void delaysComeFromAdIntervalWithTheirDefaults() {
        positions(position("splashtiming", "Splash", 0), position("intervaltiming", "Inline", 45));
        controller = Robolectric.buildActivity(MyMainActivity.class).setup();
        // splashtiming's interval of 0 falls back to 300, intervaltiming keeps its 45, and
        // fullvideotiming, absent, falls back to 180.
        assertTrue(logged("TaskSplash--interval00--300"));
        assertTrue(logged("TaskInterval--interval00--45"));
        assertTrue(logged("TaskFullVideo--interval00--180"));
    }

    @Test
    public void eachPositionShowsWhenDueAndASplashTypeOpensTheSplashScreen() throws Exception {
        positions(position("splashtiming", "Splash", 1), position("intervaltiming", "Inline", 1),
                position("fullvideotiming", "FullScreenVideo", 1));
        controller = Robolectric.buildActivity(MyMainActivity.class).setup();
        // The tasks run on real time, so the test sleeps past the 1 s intervals and then idles the
        // main looper to run what they posted.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertTrue(sdkLog("tt show Inline at intervaltiming") > 0);
        assertTrue(sdkLog("tt show FullScreenVideo at fullvideotiming") > 0);
        // A Splash-type position is not shown in place; it starts XXSplashActivity instead.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(XXSplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void nothingRunsWhileStoppedAndWhatCameDueRunsOnceBack() throws Exception {
        positions(position("splashtiming", "Splash", 1), position("intervaltiming", "Inline", 1),
                position("fullvideotiming", "FullScreenVideo", 1));
        // Paused straight after setup; anything already started is drained before the 2.5 s wait,
        // which must show nothing and start nothing.
        controller = Robolectric.buildActivity(MyMainActivity.class).setup().pause();
        ShadowLooper.idleMainLooper();
        ShadowLog.clear(); // what came due while the screen was up
        shadowOf(controller.get()).getNextStartedActivity();
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper();
        assertEquals(0, sdkLog("tt show"));
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());

        // After resume, the positions that came due during the pause show within 1.5 s.
        controller.resume();
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertTrue(sdkLog("tt show Inline at intervaltiming") > 0);
        assertTrue(sdkLog("tt show FullScreenVideo at fullvideotiming") > 0);
        assertEquals(XXSplashActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Exact match, not substring, over every line logged under HCADS.
     */
    private static boolean logged(String msg) {
        return ShadowLog.getLogsForTag("HCADS").stream().anyMatch(l -> l.msg.equals(msg));
    }
}
