/*
 * Builds JSON request bodies for the SDK. `buildGetWXPayInfo` serializes a freshly created, empty
 * `JSONObject`, so it returns "{}". The static fields hold package information that
 * `initGameVersionValue` sets from a Context; the build method does not read them.
 */
package cell.json;

import android.content.Context;

import cell.utils.MyLogger;

import org.json.JSONException;
import org.json.JSONObject;

/************

 * Json builder for requests
 * 
 ************/

public final class JSONBuilder {

    private MyLogger  mLogger = MyLogger.getLogger(JSONBuilder.class.getName());
	private static String mVersionName = "";
	private static String mVersionCode = "";
	private static String mPackagename = "";
	private static String screenwh = "";
	private static Context context;

	/**
	 * Keeps the given Context in a static field and caches its package name. The version and
	 * screen fields keep their empty defaults.
	 */
	public static void initGameVersionValue(Context con) {
		context = con;
		mPackagename = con.getPackageName();
	}

	private JSONObject createJsonObject() throws JSONException {
		JSONObject obj = new JSONObject();

		return obj;
	}




	/**
	 * Json request for WeChat pay info; currently an empty object.
	 * 
	 * @param callback unused
	 * @return the json string, or null on error
	 */
	public String buildGetWXPayInfo(String callback) {

		JSONObject jsonObj = null;
		String jsonStr = null;
		try {
			jsonObj = createJsonObject();
			jsonStr = jsonObj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonStr;
	}

}
