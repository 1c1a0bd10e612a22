/*
 * Turns server JSON responses into ad configuration held by `AdManager`. Each method parses the
 * text and requires the "code" field to be 200. It then builds a fresh map and hands it to
 * `AdManager.instance()`, replacing what was held before; any other code leaves `AdManager`
 * untouched. Malformed top-level JSON escapes as `JSONException` to the caller, while failures
 * inside the body are printed and swallowed.
 */
package cell.json;

import cell.utils.Constants;
import cell.utils.MyLogger;
import cell.work.AdManager;
import cell.work.AdPositon2;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/************

 * Json to Bean parser entrance
 * 
 ************/
public final class JSONParser {
    public static final String TAG = "JSONParser";
    private  MyLogger  mLogger =  MyLogger.getLogger(JSONParser.class.getSimpleName());

    public JSONParser() {
    }

    public void parsAdInfo(String jsonData) throws JSONException {

        // The parse happens outside the try, so text that is not a JSON object throws
        // `JSONException` to the caller; only the later steps are caught below.
        JSONObject jsdata = new JSONObject(jsonData);
        try {
            int code = jsdata.getInt(Constants.JSON_ERROR_CODE);
            // `getString` throws when "msg" is absent, and the catch then aborts the whole parse,
            // even when code is 200.
            String message = jsdata.getString(Constants.JSON_ERROR_MESSAGE);

            if (200 == code) {
                JSONArray amount = jsdata.getJSONArray(Constants.JSON_MAIN_PAGE_DATA);
                HashMap<String, AdPositon2> list = new HashMap<String, AdPositon2>();
                if(amount != null) {
                    for(int index=0; index<amount.length(); index++ ) {
                        JSONObject MsObj = amount.getJSONObject(index);
                        // The map key is read with `getString`, so an entry without "name" throws
                        // and discards the whole list. The other fields use opt* and fall back to
                        // "" or 0. A repeated name replaces the earlier entry.
                        String name =MsObj.getString(Constants.JSON_NAME);
                        AdPositon2 AdPos = new AdPositon2();
                        AdPos.setName(MsObj.optString(Constants.JSON_NAME));
                        AdPos.setAd_type_en_name(MsObj.optString(Constants.JSON_AD_TYPE));
                        AdPos.setDisplay_pos(MsObj.optInt(Constants.JSON_AD_POS_TYPE));
                        AdPos.setDisplay_probability(MsObj.optInt(Constants.JSON_PROBABILITY));
                        AdPos.setNative_misuse(MsObj.optInt(Constants.JSON_IS_NATIVE));
                        AdPos.setAd_interval(MsObj.optInt(Constants.JSON_TIMER));
                        AdPos.setReward_type(MsObj.optInt(Constants.JSON_REWARD_TYPE));
                        AdPos.setReward_num(MsObj.optInt(Constants.JSON_REWARD_AMOUNT));
                        AdPos.setStatus(MsObj.optInt(Constants.JSON_AD_SWITCH));
                        list.put(name,AdPos);
                    }
                }else {
                    mLogger.d("-json exception :tag 46 main page data is null");
                }
                // This runs even when the "data" array is empty, so `AdManager` then receives an
                // empty map.
                AdManager.instance().setAdList(list);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void parsSKUInfo(String jsonData) throws JSONException {

        JSONObject jsdata = new JSONObject(jsonData);
        try {
            int code = jsdata.getInt(Constants.JSON_ERROR_CODE);
            String message = jsdata.getString(Constants.JSON_ERROR_MESSAGE);
            if (200 == code) {

                HashMap<String, Integer> list = new HashMap<String, Integer>();
                // Here "data" must be an object from SKU key to integer; for example {"yx": 30}
                // yields the map entry yx → 30.
                JSONObject amount = jsdata.getJSONObject(Constants.JSON_MAIN_PAGE_DATA);
                if(amount != null) {
                    Iterator<String>  keyValue =amount.keys();
                    String s = null;
                    while(keyValue.hasNext()) {
                        s = keyValue.next();
                        // `getInt` throws on a value that is neither numeric nor a numeric string,
                        // and the catch then drops the whole map.
                        Integer p = amount.getInt(s);
                        System.out.println("key: " + s + ",value:" +p.toString());
                        list.put(s,p);
                    }
                }else {
                    mLogger.d("-json exception :tag 150 SKUInfo main page data is null");
                }
                // The previous probability map is replaced even when "data" had no keys.
                AdManager.instance().setSkuProbability(list);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

}
