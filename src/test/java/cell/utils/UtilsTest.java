/*
 * Robolectric checks of the cell utility classes: RandomUtil's draws, StringUtils, DKUtil's file,
 * statistics and device helpers, the ADType2 and ADPOSType lookups, and which tags the loggers
 * write to.
 */
package cell.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import cell.work.ADPOSType;
import cell.work.ADType2;

import com.alvotix.buin.activity.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void randomDrawsAndPicks() {
        assertEquals(5, RandomUtil.random(5, 5));
        // A min above the max yields the first bound, and a negative bound yields 0.
        assertEquals(7, RandomUtil.random(7, 3));
        assertEquals(0, RandomUtil.random(-1));
        assertFalse(RandomUtil.isHit(0));
        assertTrue(RandomUtil.isHit(100));
        assertTrue(RandomUtil.isHit(1.0f));
        assertFalse(RandomUtil.isHit(0.0f));
        Map<String, Integer> weights = new HashMap<>();
        weights.put("only", 3);
        weights.put("never", 0);
        // A zero weight is never picked, so the only positive key wins every time.
        assertEquals("only", RandomUtil.randomFromBase100000(weights));
        weights.put("only", 30000);
        weights.put("never", 70000);
        int only = 0;
        for (int i = 0; i < 20000; i++) if ("only".equals(RandomUtil.randomFromBase100000(weights))) only++;
        // 30% of 20000 draws is 6000; the window allows 600 either way, about nine standard
        // deviations, since sqrt(20000 × 0.3 × 0.7) ≈ 65.
        assertTrue(String.valueOf(only), only > 5400 && only < 6600); // 30%
        List<String> pair = new ArrayList<>(List.of("a", "b"));
        // Shuffles until the order changes; an unbiased two-item shuffle keeps the order half the
        // time, so missing 100 times in a row has odds near 2^-100.
        for (int i = 0; i < 100 && pair.get(0).equals("a"); i++) RandomUtil.shuffle(pair);
        assertEquals(List.of("b", "a"), pair);
        // Asking for more than the collection holds returns all of it, in order; with duplicates
        // allowed, three draws from one element give three.
        assertEquals(List.of("a", "b"), RandomUtil.randomFromCollection(5, List.of("a", "b")));
        assertEquals(3, RandomUtil.randomFromCollectionWithDupl(3, List.of("a")).size());
        assertEquals(4, RandomUtil.randomOneFromArray(new Integer[]{4}));
        assertNull(RandomUtil.randomOneFromList(List.of()));
        // Three dice summing to 17 must each be 1 to 6; 17 is reachable, for example 6 + 6 + 5.
        List<Integer> dice = RandomUtil.getRollList(3, 17);
        assertEquals(17, dice.stream().mapToInt(Integer::intValue).sum());
        assertTrue(dice.stream().allMatch(d -> d >= 1 && d <= 6));
    }

    @Test
    public void strings() {
        assertTrue(StringUtils.isEmpty(null));
        // Whitespace does not count as empty. Below, 1023 stays in bytes and 2 × 1024 × 1024 =
        // 2097152 prints as "2 MB".
        assertFalse(StringUtils.isEmpty(" "));
        assertEquals("0 B", StringUtils.bytesToHuman(0));
        assertEquals("1023 B", StringUtils.bytesToHuman(1023));
        assertEquals("2 MB", StringUtils.bytesToHuman(2 * 1024 * 1024));
    }

    @Test
    public void filesAndTheStatisticsCounter() {
        // Writes need mounted external storage; the last block shows they are skipped once it is
        // removed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dk");
        DKUtil.writeFile(dir.getPath(), "f.txt", "saved");
        // readFile takes the directory with a trailing slash, writeFile without one.
        assertEquals("saved", DKUtil.readFile(dir.getPath() + "/", "f.txt"));
        assertNull(DKUtil.readFile(dir.getPath() + "/", "none.txt"));
        DKUtil.writeFile(dir.getPath(), "list.txt", new ArrayList<>(List.of("x")));
        assertNull(DKUtil.readFile(dir.getPath() + "/", "list.txt")); // only strings and count maps are read

        // Deleted first so the counts below start from nothing: "game" twice gives 2, "other" once
        // gives 1.
        DKUtil.deleteFile(DKUtil.CACHE_STATISTICS_DIR, DKUtil.CACHE_STATISTICS_FILE);
        DKUtil.setStatisticsCache("game");
        DKUtil.setStatisticsCache("game");
        DKUtil.setStatisticsCache("other");
        Map<?, ?> counts = (Map<?, ?>) DKUtil.readFile(DKUtil.CACHE_STATISTICS_DIR, DKUtil.CACHE_STATISTICS_FILE);
        assertEquals(2, counts.get("game"));
        assertEquals(1, counts.get("other"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        DKUtil.writeFile(dir.getPath(), "g.txt", "not saved");
        assertFalse(new File(dir, "g.txt").exists());
    }

    @Test
    public void datesAppAndInstallStatus() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(DKUtil.getCurrentTime(null));
        assertTrue(DKUtil.getCurrentDate().matches("\\d{4}/\\d{2}/\\d{2}"));
        // 3 MB plus 5 bytes prints as "3MB", dropping the remainder; getImgFileName keeps only the
        // last path part without its extension.
        assertEquals("3MB", DKUtil.convertByte2MB(3 * 1024 * 1024 + 5));
        assertEquals("icon", DKUtil.getImgFileName("http://host/a/icon.png"));
        assertEquals("大炮拆迁队", DKUtil.getApplicationName(context));
        // Robolectric installs the app's own package, so it reports as installed, while an unknown
        // package does not.
        assertTrue(DKUtil.queryAPKInstallStatus(context, "com.yxhd.jx2048"));
        assertFalse(DKUtil.queryAPKInstallStatus(context, "com.example.none"));
    }

    @Test
    public void adTypeAndPositionLookups() {
        assertEquals("RewardVideo", ADType2.getName("RewardedVideo"));
        assertEquals(ADType2.YX, ADType2.getByIndex("YXInline"));
        // getByIndex matches names case-sensitively, so the lowercase spelling finds nothing.
        assertNull(ADType2.getByIndex("rewardedvideo"));
        assertEquals(ADPOSType.CENTER, ADPOSType.getByIndex(3));
        assertEquals(ADPOSType.BOTTOM, ADPOSType.getByIndex(2));
        // An index with no position gives null.
        assertNull(ADPOSType.getName(9));
    }

    @Test
    public void loggers() {
        MyLogger.getLogger("Tag").d("to MyLogger");
        MLog.info("Info", "to MLog");
        // Logger.log writes nothing under XXADS, which the last assertion checks.
        Logger.log("not logged");
        assertEquals("to MyLogger", ShadowLog.getLogsForTag("Tag").get(0).msg);
        assertEquals("to MLog", ShadowLog.getLogsForTag("Info").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("XXADS").isEmpty());
    }
}
