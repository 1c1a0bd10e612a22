/*
 * Fetches SKU configuration for an app and channel, keeps the last good response in a cache file,
 * and passes the JSON to JSONManager's parsSKUInfo. initMgr stores the ids and creates the single
 * instance; the constructor parses any cached copy first and then starts an asynchronous GET. When
 * the GET succeeds with status 200, the new body is written to the cache and parsed again.
 */
package cell.work;

import cell.json.JSONManager;
import cell.utils.DKUtil;
import cell.utils.MyLogger;
import cell.utils.RandomUtil;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;

public class SKUManager {

    public static final String TAG = "SKUManager";

    /**
     * Lock that guards lazy creation of the single instance, so two threads calling initMgr
     * together cannot build two managers and send two requests.
     */
    private static final Object mInstanceSync = new Object();
    private MyLogger mLogger = MyLogger.getLogger(SKUManager.class.getSimpleName());
    private static SKUManager mSKUManagerInstance;
    private static String app_id = "";
    private static String channel_id = "";
    private static final String cacheFile = SKUManager.class.getSimpleName() + ".txt";

    /**
     * The constructor reads app_id and channel_id, so they must be set before the first call; once
     * the instance exists, later calls only change the fields and send no new request.
     */
    public static void initMgr(String app_id, String channel_id) {
        SKUManager.app_id = app_id;
        SKUManager.channel_id = channel_id;
        _getSKUManager();
    }

    private static SKUManager _getSKUManager() {
        synchronized (mInstanceSync) {
            if (mSKUManagerInstance == null) {
                mSKUManagerInstance = new SKUManager();
            }
            return mSKUManagerInstance;
        }
    }

    private SKUManager() {

        // Parsing the cached copy first makes the last known configuration available before the
        // network answers, or when it fails.
        Object cache = DKUtil.readFile(DKUtil.CACHE_FILE, cacheFile);
        if (cache != null) {
            parser(cache.toString());
        }
        // With the loopj client, these arguments keep the default handling of
        // NoHttpResponseException and use port 80 for HTTP and 443 for HTTPS.
        AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);
        RequestParams params = new RequestParams();

        params.put("app_id", app_id);
        params.put("channel_id", channel_id);
        params.put("nonce", RandomUtil.random(1000000));
        // The base URL comes from the sku.url system property, or the default when it is unset,
        // and app_id is appended to it as the last path segment.
        client.get(System.getProperty("sku.url", "https://sku.example/") + app_id, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String s = new String(bytes);
                    // A non-200 body is only logged; it is neither cached nor parsed.
                    if (statusCode != 200) {
                        mLogger.v("return code: " + String.valueOf(statusCode) + s);
                        return;
                    }
                    // The body is cached before parsing, and parser catches JSONException itself,
                    // so a malformed response is still stored and gets parsed again on the next
                    // start.
                    DKUtil.writeFile(DKUtil.CACHE_FILE, cacheFile, s);
                    parser(s);

                } catch (Exception e) {
                    mLogger.e(e.getMessage());
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                mLogger.e(" SKUManager get data onFailure: ");

            }

            @Override
            public void onRetry(int i) {

            }

        });

    }

    private void parser(String str) {
        try {
            JSONManager.getJsonParser().parsSKUInfo(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
