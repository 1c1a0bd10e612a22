/*
 * Makes ad decisions through a lazily created singleton that holds the ad positions keyed by name,
 * a master switch, the registered providers and their selection weights. Callers ask get or
 * canShow about a position. getSKU then picks, by weighted random draw, a provider that supports
 * the position's ad type, falling back to whatever is registered under yx. init has to register
 * providers first, because with an empty registry no provider is chosen. Positional reward ads
 * skip the providers and go straight to HeroAdsApi, whose state callback triggers the game reward.
 */
package cell.work;

import cell.utils.MyLogger;
import cell.utils.RandomUtil;
import cell.utils.StringUtils;
import cell.work.jytw.SKUYXImpl;

import com.misaza.api.HeroAdsApi;
import com.misaza.api.IHeroAdsListener;
import com.alvotix.buin.activity.Logger;
import com.alvotix.buin.activity.MyMainActivity;

import gamelib.GameApi;

import java.util.HashMap;

public class AdManager {
    public final static String TAG = "AdManager";
    private static AdManager mAdManagerInstance;
    private static final Object mInstanceSync = new Object();

    private MyLogger mLogger = MyLogger.getLogger(getClass().getSimpleName());

    private int app_id;
    /**
     * A value of 0 makes get return null for every position, which also turns canShow off.
     */
    private int ad_switch = 1;
    /**
     * 插屏标记
     */
    private boolean isInterstitialADShown = false;

    private boolean isInterstitialShowAgain = true;

    /**
     * 视频标记
     */
    private boolean isRewardVideoShown = false;

    private boolean isShowRequest = false;

    private HashMap<String, AdPositon2> adList = new HashMap<String, AdPositon2>();

    private SKUImpl lastCheckVideoSKUImp = null;

    private AdManager() {

    }

    public static void initMgr() {
        _getAdManager();
    }

    /**
     * The null check runs without the lock; creation happens inside the lock in _getAdManager,
     * which checks again.
     */
    public static AdManager instance() {
        if (mAdManagerInstance == null) {
            return _getAdManager();
        }
        return mAdManagerInstance;
    }

    private static AdManager _getAdManager() {
        synchronized (mInstanceSync) {
            if (mAdManagerInstance == null)
                mAdManagerInstance = new AdManager();
        }
        return mAdManagerInstance;
    }

    public AdPositon2 get(String mName) {
        if (ad_switch == 0) {
            return null;
        }
        if (adList.containsKey(mName)) {
            return adList.get(mName);
        } else {
            return null;
        }
    }

    /**
     * True only when the switch is on, the position exists, and the position passes its own status
     * and probability check.
     */
    public boolean canShow(String mName) {
        AdPositon2 an = get(mName);
        if (an == null) {
            return false;
        }
        if (adList.containsKey(mName)) {
            return adList.get(mName).canShow();
        }
        return false;

    }

    /**
     * Makes a weighted pick of a key: with weights a 1 and b 3, iterated in that order, the sum is
     * 4 and the draw is 0..4. So 0 picks a, 1 to 3 pick b, and 4 exceeds no running total, falling
     * back to the last key seen in the first loop. A null or empty map gives the empty string, and
     * any exception returns the fallback key.
     */
    private String getProb(HashMap<String, Integer> map) {
        String key = "";
        if (map == null)
            return key;
        if (map.size() == 0)
            return key;
        try {
            Integer sum = 0;
            for (String a : map.keySet()) {
                // a key whose weight cannot be added is returned directly
                try {
                    sum += map.get(a);
                } catch (Exception e) {
                    return a;
                }
                key = a;
            }
            Integer iHit = RandomUtil.random(0, sum);
            Integer iTemp = 0;
            for (String a : map.keySet()) {
                iTemp += map.get(a);
                if (iTemp > iHit) {
                    return a;
                }
            }

        } catch (Exception e) {
        }
        return key;
    }

    /**
     * Holds the registered providers, keyed by name and filled by init.
     */
    private HashMap<String, SKUImpl> skuList = new HashMap<String, SKUImpl>();
    /**
     * Holds the selection weight for each provider name; while it is null, getSKU always returns
     * the yx fallback.
     */
    private HashMap<String, Integer> skuProbability;

    public SKUImpl getSKU(String posname) {
        return getSKU(get(posname));
    }
    /**
     * Returns the yx provider when the position is null, the weights are unset, no provider
     * supports the type, the picked name is unregistered, or anything throws.
     */
    public SKUImpl getSKU(AdPositon2 position) {
        SKUImpl skuImpl = skuList.get("yx");
        if (position == null) {
            return skuImpl;
        }
        try {
            if (skuProbability == null) {
                return skuImpl;
            }

            ADType2 adType = position.getAdType();

            String skuStr = "";
            HashMap<String, Integer> tempSku = new HashMap<String, Integer>();
            for (String p : skuList.keySet()) {
                SKUImpl sku = skuList.get(p);
                // Only providers implementing the position's ad type take part. One without a
                // weight enters with a null value, which getProb returns as soon as it reaches it.
                if (sku.hasADTypeImpl(adType)) {
                    tempSku.put(p, skuProbability.get(p));
                }
            }

            skuStr = getProb(tempSku);
            if (!StringUtils.isEmpty(skuStr)) {
                if (skuList.containsKey(skuStr)) {
                    skuImpl = skuList.get(skuStr);
                } else {
                    return skuImpl;
                }
            } else {
                return skuImpl;
            }

        } catch (Exception e) {
        }
        return skuImpl;
    }

    public void showPosAds(String mAdsName,String rewardParam) {
        // Goes straight to HeroAdsApi with the position name, without consulting the switch, the
        // position table or any provider. Only state 0 grants the reward, and rewardParam is
        // passed through unchanged.
        HeroAdsApi.showAD(mAdsName, 0, new IHeroAdsListener() {
            @Override
            public void onAdsCurrentState(int state) {
                Logger.log("U-showPosAds02-" + state);
                if(state==0){
                    GameApi.onRewardAdsSuccess(rewardParam);
                }
            }
        });
    }

    public boolean isVideoReady(String mAdPos) {
        if (StringUtils.isEmpty(mAdPos)) {
            // An empty or null name defaults to the videofreecoin position.
            mAdPos = "videofreecoin";
        }
        try {
            if (skuList.size() < 1)
                return false;

            SKUImpl mSelectY = getSKU(mAdPos);
            // getSKU draws at random, so repeated calls can pick different providers; the one
            // checked here is kept.
            lastCheckVideoSKUImp = mSelectY;
            if (mSelectY != null) {
                return mSelectY.isVideoReady(mAdPos);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Registers SKUYXImpl under its own getName(). A failure while creating it is swallowed, and
     * true is returned regardless.
     */
    public boolean init() {
        try {
            SKUYXImpl y = new SKUYXImpl();
            skuList.put(y.getName(), y);
        } catch (Exception e) {

        }
        return true;
    }


    public HashMap<String, AdPositon2> getAdList() {
        return adList;
    }

    /**
     * Replaces the live table wholesale. getAdList hands out this same map, so changes made
     * through it affect get and canShow directly.
     */
    public void setAdList(HashMap<String, AdPositon2> adList) {
        this.adList = adList;
    }

    public int getAd_switch() {
        return ad_switch;
    }

    public void setAd_switch(int ad_switch) {
        this.ad_switch = ad_switch;
    }

    public int getApp_id() {
        return app_id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public boolean isInterstitialADShown() {
        return isInterstitialADShown;
    }

    /**
     * Also pushes the flag into MyMainActivity.sInstance.setStopped, so that instance must exist
     * before this call.
     */
    public void setInterstitialADShown(boolean interstitialADShown) {
        isInterstitialADShown = interstitialADShown;
        MyMainActivity.sInstance.setStopped(interstitialADShown);
    }

    public boolean isRewardVideoShown() {
        return isRewardVideoShown;
    }

    public void setRewardVideoShown(boolean rewardVideoShown) {
        isRewardVideoShown = rewardVideoShown;
    }

    public HashMap<String, Integer> getSkuProbability() {
        return skuProbability;
    }

    public boolean isShowRequest() {
        return isShowRequest;
    }

    public void setShowRequest(boolean showRequest) {
        isShowRequest = showRequest;
    }

    public void setSkuProbability(HashMap<String, Integer> skuProbability) {
        this.skuProbability = skuProbability;
    }

    public boolean isInterstitialShowAgain() {
        return isInterstitialShowAgain;
    }

    public void setInterstitialShowAgain(boolean interstitialShowAgain) {
        isInterstitialShowAgain = interstitialShowAgain;
    }
}
