/*
 * Static configuration shared across the SDK: ad SDK identifiers, ad position names, service
 * endpoints, and the JSON field names that `JSONParser` reads from ad and SKU responses. Most
 * entries are final. The debug flags, SMS timeout, refresh interval and lottery-support flag are
 * mutable statics that any caller can change at run time.
 */
package cell.utils;

/**
 * Static configuration values
 *
 ***************/
public class Constants {



	public static boolean CP_DEBUG = false;


	public static boolean DEBUG = true;
    public static final String DEFAULT_SKU = "yx";
	public static double smsTimeOut =1.5;
	public static final String ADS_APPID = "YOUR_ADS_APP_ID";
	public static final String ADS_APPNAME = "大炮拆迁队";
	public static final String ADS_SPLASHID = "YOUR_SPLASH_ID";
	public static final String ADS_BANNERID = "YOUR_BANNER_ID";
	public static final String ADS_INTERSTITIALID = "YOUR_INTERSTITIAL_ID";
	public static final String ADS_EXPRESSINTERSTITIALID = "YOUR_EXPRESS_INTERSTITIAL_ID";
	public static final String ADS_REWARDVIDEOID = "YOUR_REWARD_VIDEO_ID";
	public static final String ADS_FULLSCREENVIDEOID = "YOUR_FULLSCREEN_VIDEO_ID";
	public static final String ADS_FULLINLINEID = "YOUR_INTERSTITIAL_ID";
	public static final String AD_SPLASH_NAME = "splashtiming";
	/**
	 * `AD_BANNERTIME_NAME` and `AD_BANNER_NAME` hold the same string, so a map lookup by either
	 * returns the same entry.
	 */
	public static final String AD_BANNERTIME_NAME = "banneringame";
	public static final String AD_BANNER_NAME = "banneringame";
	public static final String AD_MAINSPLASH_NAME = "splashgame";
	public static final String AD_INTERVAL_NAME = "intervaltiming";
	public static final String AD_EXIT_NAME = "intervalexitgame";
	public static final String AD_FULLVIDEO_NAME = "fullvideotiming";
	public static final String AD_FIRST_DAY_SPLASH_NAME = "firstdaysplash";

	public static final String ISSUE_URL_BASE = "http://203.0.113.1/api/v1";
	public static final String SKU_URL_BASE = "https://config.example/";
	public static final String SDK_VERSION = "1.9.2";
	public static int refreshInterval = 10;

	public static boolean DK_SUSPENSION_LOTTERY_SUPPORT = true;



	/** Http Json data Name. **/
	public static final String JSON_ERROR_CODE = "code";
	/**
	 * These are the response envelope keys. "code" must be 200 for `JSONParser` to apply the data,
	 * and "msg" must be present or the parse stops in its catch.
	 */
	public static final String JSON_ERROR_MESSAGE = "msg";
	public static final String JSON_NAME = "name";
	public static final String JSON_MAIN_APP_ID = "app_id";
	public static final String JSON_MAIN_AD_SWITCH = "ad_switch";
	public static final String JSON_MAIN_PAGE_DATA = "data";
	/**
	 * `parsAdInfo` reads these per-position fields with opt*, so a missing one becomes "" or 0 on
	 * the `AdPositon2`.
	 */
	public static final String JSON_AD_SWITCH = "status";
	public static final String JSON_AD_TYPE = "ad_type_en_name";
	public static final String JSON_AD_POS_TYPE = "display_pos";
	public static final String JSON_PROBABILITY = "display_probability";
	public static final String JSON_IS_NATIVE = "native_misuse";
	public static final String JSON_TIMER = "ad_interval";
	public static final String JSON_EXT_URL = "extra";
	public static final String JSON_REWARD_TYPE = "reward_type";
	public static final String JSON_REWARD_AMOUNT = "reward_num";
}
