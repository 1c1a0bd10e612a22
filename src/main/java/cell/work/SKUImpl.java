/*
 * Loads ad-type handlers from a per-type registry and routes each named ad position to the handler
 * for that position's type. showPosAds looks up the position through AdManager, stores the
 * position name and caller parameter in static fields, then posts the matching show method to the
 * main thread. The show and hide methods read those static fields and quietly skip any type with
 * no registered handler. isVideoReady checks the same position and handler before it asks the
 * handler whether it is ready.
 */
package cell.work;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cell.utils.MLog;
import cell.work.Adpos.AdTypeImpl;

import java.util.HashMap;
import java.util.Iterator;

public abstract class SKUImpl implements ISKU {
	// 设置广告数据
	protected static String adParam1 = "";
	/**
	 * Both fields are static, so every SKUImpl instance shares them; they hold the position name
	 * and caller parameter from the latest showPosAds call and are read later by the show methods.
	 */
	protected static String rewardParam2 = "";

	protected String TAG = getClass().getSimpleName();
	protected SKUPlayerAcitvity mAct;
	protected String name;
	/**
	 * Only types with an entry here can be shown, hidden, initialised or reported ready; a type
	 * without an entry is skipped with no error.
	 */
	protected HashMap<ADType2, AdTypeImpl> registeredAdImpl = new HashMap<ADType2, AdTypeImpl>();

	@Override
	public final void init(SKUPlayerAcitvity act) {
		// showPosAds replaces this reference with SKUPlayerAcitvity.sInstance, so the activity set
		// here is not the one that later show calls use.
		mAct = act;
	}

	@Override
	public final String getName() {
		return name;
	}

	public final boolean hasADTypeImpl(ADType2 type) {
		return registeredAdImpl.containsKey(type);
	}

	public void showPosAds(String posName,String param) {
		// Returns with nothing shown until the activity has run onCreate and set sInstance.
		mAct = SKUPlayerAcitvity.sInstance;
		if (mAct == null) {
			return;
		}
		adParam1 = posName;
		// Posting to the main looper makes each show call run later on the UI thread; it reads the
		// static fields only then, so a second showPosAds call made before that run overwrites the
		// values the first call will use.
		Handler uiHandler = new Handler(Looper.getMainLooper());
		AdPositon2 ds = AdManager.instance().get(posName);
		if (ds == null) {
			return;
		}
		// Each branch stores the same two values and posts one show method; a type missing from
		// this chain, such as Splash, falls through and shows nothing.
		if (ds.getAdType() == ADType2.Banner) {//Banner
			adParam1 = posName;
			rewardParam2  =param;
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					showBanner();
				}
			});
		} else if (ds.getAdType() == ADType2.Inline) {//插屏
			adParam1 = posName;
			rewardParam2  =param;
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					showInterstitialAD();
				}
			});
		} else if (ds.getAdType() == ADType2.FeedInterstial) {
			// adParam1 was already set to posName above, so every branch passes the same position
			// name.
			rewardParam2  =param;
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					showFeedInterstitialAD();
				}
			});
		} else if (ds.getAdType() == ADType2.Native) {
			adParam1 = posName;
			rewardParam2  =param;
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					showNativeAd();
				}
			});
		} else if (ds.getAdType() == ADType2.RewardVideo) {
			adParam1 = posName;
			rewardParam2  =param;
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					showRewardVideo();
				}
			});
		} else if (ds.getAdType() == ADType2.RewardedVideo23) {
			adParam1 = posName;
			rewardParam2  =param;
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					showRewardVideo233();
				}
			});
		} else if (ds.getAdType() == ADType2.FullScreenVideo) {
			adParam1 = posName;
			rewardParam2  =param;
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					showFullScreenVideo();
				}
			});
		} else if (ds.getAdType() == ADType2.Video) {
			adParam1 = posName;
			rewardParam2  =param;
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					showVideo();
				}
			});
		} else if (ds.getAdType() == ADType2.YX) {
			adParam1 = posName;
			rewardParam2  =param;
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					showYX();
				}
			});
		}
	}

	@Override
	public void showBanner() {
		AdTypeImpl at = registeredAdImpl.get(ADType2.Banner);
		if (at != null)
			at.show(adParam1,rewardParam2);
	}

	@Override
	public void showInterstitialAD() {
		AdTypeImpl at = registeredAdImpl.get(ADType2.Inline);
		if (at != null)
			at.show(adParam1,rewardParam2);
	}

	@Override
	public void showFeedInterstitialAD() {
		AdTypeImpl at = registeredAdImpl.get(ADType2.FeedInterstial);
		if (at != null)
			at.show(adParam1,rewardParam2);
		else
			MLog.info(TAG, "showInterstitialFeedAD is null");
	}

	@Override
	public void showNativeAd() {
		AdTypeImpl at = registeredAdImpl.get(ADType2.Native);
		if (at != null)
			at.show(adParam1,rewardParam2);
	}

	@Override
	public void showRewardVideo() {
		AdTypeImpl at = registeredAdImpl.get(ADType2.RewardVideo);
		if (at != null) {
			Log.e("ads", adParam1+"-"+rewardParam2);
			at.show(adParam1,rewardParam2);
		}
	}

	@Override
	public void showRewardVideo233() {
		AdTypeImpl at = registeredAdImpl.get(ADType2.RewardedVideo23);
		if (at != null) {
			Log.e("ads", adParam1+"-"+rewardParam2);
			at.show(adParam1,rewardParam2);
		}
	}

	@Override
	public void showFullScreenVideo() {
		AdTypeImpl at = registeredAdImpl.get(ADType2.FullScreenVideo);
		if (at != null)
			at.show(adParam1,rewardParam2);
	}

	@Override
	public void showVideo() {
		AdTypeImpl at = registeredAdImpl.get(ADType2.Video);
		if (at != null)
			at.show(adParam1,rewardParam2);
	}

	@Override
	public void showYX() {
		AdTypeImpl at = registeredAdImpl.get(ADType2.YX);
		if (at != null)
			at.show(adParam1,rewardParam2);
	}

	@Override
	public void hideBanner() {
		AdTypeImpl at = registeredAdImpl.get(ADType2.Banner);
		if (at != null)
			at.hidden();
	}

	@Override
	public void hideInterstitialAD() {
		AdTypeImpl at = registeredAdImpl.get(ADType2.Inline);
		if (at != null)
			at.hidden();
	}

	@Override
	public void hideNativeAd() {
		AdTypeImpl at = registeredAdImpl.get(ADType2.Native);
		if (at != null)
			at.hidden();
	}

	@Override
	public void init() {
		// An empty registry ends the method here; otherwise each registered handler's init runs
		// once, in HashMap key order, which is not fixed.
		if (registeredAdImpl.size() < 1)
			return;
		Iterator<ADType2> itor = registeredAdImpl.keySet().iterator();
		while (itor.hasNext()) {
			ADType2 type = itor.next();
			registeredAdImpl.get(type).init();
		}
	}

	@Override
	public boolean isVideoReady(String posName) {
		// Example: for a position whose canShow() is true and whose type is RewardVideo with a
		// handler registered, the result is that handler's isReady(); an unknown name, a blocked
		// position or a missing handler gives false.
		AdPositon2 position = AdManager.instance().get(posName);
		if (position == null)
			return false;
		if (!position.canShow())
			return false;
		AdTypeImpl adTypeImpl = registeredAdImpl.get(position.getAdType());
		if (adTypeImpl == null)// 如果广告具体类型没有实现，则为加载失败
			return false;
		return adTypeImpl.isReady();
	}
}
