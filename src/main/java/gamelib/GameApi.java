/*
 * Static ad bridge for the game. postShowVideo stores a reward call under its param and shows the
 * video position through AdManager, and onRewardAdsSuccess later pays out through that call.
 * showRateAds throttles interstitials with a static counter.
 */
package gamelib;

import android.app.Activity;
import android.app.Application;

import cell.utils.Constants;
import cell.work.AdManager;
import gamelib.api.IRewardCall;

import java.util.HashMap;

/**
 * The game's ad bridge over AdManager.
 */
public class GameApi {
    private static final String VIDEO_POS = "videofreecoin";

    private static Application mApplication;
    private static Activity mActivity;
    private static final HashMap<String, IRewardCall> rewardCalls = new HashMap<String, IRewardCall>();
    private static int rateCount = 0;

    public static void initAdApp(Application app) {
        mApplication = app;
        AdManager.initMgr();
    }

    public static void onActivityCreate(Activity act) {
        mActivity = act;
    }

    public static void initAd(Activity act, int type, boolean flag) {
        mActivity = act;
    }

    public static boolean isVideoReady() {
        return AdManager.instance().isVideoReady("");
    }

    public static void postShowVideo(IRewardCall call, String param) {
        // Stored before the show starts, so a success reported during showPosAds still finds it; a
        // second request with the same param replaces the waiting call.
        rewardCalls.put(param, call);
        AdManager.instance().showPosAds(VIDEO_POS, param);
    }

    /**
     * Hands the reward to the call kept for param, once.
     */
    public static void onRewardAdsSuccess(String param) {
        // An unknown or already rewarded param gets null and is ignored.
        IRewardCall call = rewardCalls.remove(param);
        if (call != null) {
            call.onReward(true, param);
        }
    }

    /**
     * Shows the position through the SKU picked for it, which routes it by its ad type.
     */
    public static void postShowInter(String pos) {
        AdManager.instance().getSKU(pos).showPosAds(pos, pos);
    }

    /**
     * One call in rate shows the interval position.
     */
    public static void showRateAds(int rate) {
        // rate is the divisor, so it must be at least 1; with rate 3 the ad shows on calls 3, 6
        // and 9. The counter never resets and is shared across rates.
        rateCount++;
        if (rateCount % rate == 0) {
            postShowInter(Constants.AD_INTERVAL_NAME);
        }
    }
}
