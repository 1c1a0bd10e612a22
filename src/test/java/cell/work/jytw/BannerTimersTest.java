/*
 * Robolectric tests of two one-shot banner timers, counting the SDK's show log lines for their
 * positions.
 */
package cell.work.jytw;

import static com.yxhd.jx2048.TestSupport.position;
import static com.yxhd.jx2048.TestSupport.positions;
import static com.yxhd.jx2048.TestSupport.sdkLog;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Banner.setBannertime and AdsTimer each show their banner position once, after their delay.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTimersTest {

    @After
    public void tearDown() {
        AdsTimer.stopTimer();
        // Empties the positions so banneringame does not carry over.
        positions();
    }

    @Test
    public void setBannertimeShowsBanneringameOnceAfterItsInterval() throws Exception {
        positions(position("banneringame", "Banner", 1));
        new Banner(null).setBannertime();
        Thread.sleep(500);
        // Nothing at 0.5 s, then exactly one show by 2 s, so the timer does not repeat within that
        // span.
        assertEquals(0, sdkLog("showAD posName = banneringame"));
        Thread.sleep(1500);
        assertEquals(1, sdkLog("showAD posName = banneringame"));
    }

    @Test
    public void adsTimerShowsBannergamingOnceAndStartsAgainAfterStop() throws Exception {
        AdsTimer.startTimer("banner", 200);
        Thread.sleep(1000);
        assertEquals(1, sdkLog("showAD posName = bannergaming"));
        AdsTimer.stopTimer();
        AdsTimer.startTimer("banner", 200);
        Thread.sleep(1000);
        // The log is not cleared, so 2 is the total: stopping allows a fresh start that shows
        // again.
        assertEquals(2, sdkLog("showAD posName = bannergaming"));
    }
}
