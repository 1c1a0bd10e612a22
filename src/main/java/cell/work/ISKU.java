/*
 * Declares what an ad provider offers: show and hide calls for each ad format, two init overloads,
 * a readiness check for a named video ad, and a name that identifies the provider.
 */
package cell.work;

public interface ISKU {
	/**
	 * 初始化
	 */

	void init();

	/**
	 * 激励视频
	 */
	void showRewardVideo();
	/**
	 * 原生图标
	 */

	void showNativeAd();

	void hideNativeAd();
	/**
	 * 插屏
	 */

	void showInterstitialAD();
	/**
	 * 全屏视频
	 */
	void showFullScreenVideo();
	void showRewardVideo233();
	/**
	 * 视频
	 */
	void showVideo();
	/**
	 * 信息流
	 */
	void showFeedInterstitialAD();
	/**
	 * 应用推荐
	 */
	void showYX();
	/**
	 * 横幅
	 */

	void showBanner();
	boolean isVideoReady(String adname);
	void init(SKUPlayerAcitvity activity);

	void hideBanner();
	void hideInterstitialAD();

	String getName();


}
