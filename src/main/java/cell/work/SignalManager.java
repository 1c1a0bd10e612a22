/*
 * Fetches ad configuration for a medium and channel and passes the JSON to JSONManager's
 * parsAdInfo, keeping a copy with CacheDiskUtils. initNetMgr stores the ids and creates the single
 * instance; its constructor parses any cached copy and then POSTs for a fresh one. A successful
 * response is always cached, but it is parsed at once only when no cache existed at startup. With
 * a cache present, the new data takes effect the next time the manager is built.
 */
package cell.work;

import cell.json.JSONManager;
import cell.utils.MyLogger;
import cell.utils.StringUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;

public class SignalManager {

    public static final String TAG = "SignalManager";

    private static final Object mInstanceSync = new Object();
    private MyLogger mLogger = MyLogger.getLogger(SignalManager.class.getSimpleName());
    private static SignalManager mSignalManagerInstance;
    private static String app_id = "";
    private static String channel_id = "";
    /**
     * True only when construction found no cached response; it decides whether onSuccess parses
     * the fresh body or only stores it.
     */
    private Boolean noCache = false;
    private static final String cacheFile = SignalManager.class.getSimpleName() + ".txt";

    public static void initNetMgr(String app_id, String channel_id) {
        SignalManager.app_id = app_id;
        SignalManager.channel_id = channel_id;
        // The constructor reads the static ids, so they must be assigned before the first call;
        // later calls change them without sending another request.
        _getSignalManager();
    }

    private static SignalManager _getSignalManager() {
        synchronized (mInstanceSync) {
            if (mSignalManagerInstance == null) {
                mSignalManagerInstance = new SignalManager();
            }
            return mSignalManagerInstance;
        }
    }

    private SignalManager() {

        // An empty string, whether the key is absent or the stored value is empty, counts as no
        // cache and sets noCache.
        String cache = CacheDiskUtils.getInstance().getString(cacheFile, "");
        if (!StringUtils.isEmpty(cache)) {
            parser(cache);
        } else {
            noCache = true;
        }
        AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);
        RequestParams params = new RequestParams();
        // The app id is sent under the name medium_id here, not app_id as in SKUManager.
        params.put("medium_id", app_id);
        params.put("channel_id", channel_id);
        // The endpoint comes from the signal.url system property, or the default when it is unset,
        // and the ids are sent as POST form parameters.
        client.post(System.getProperty("signal.url", "http://203.0.113.10/api/v1"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String s = new String(bytes);
                    if (statusCode != 200) {
                        mLogger.v("return code: " + String.valueOf(statusCode) + s);
                        return;
                    }
                    // Any exception from caching or parsing is caught here and dropped without a
                    // log, so failures in this path leave no trace.
                    CacheDiskUtils.getInstance().put(cacheFile, s);
                    // without a cached copy, the fresh response is parsed right away
                    if (noCache) parser(s);
                } catch (Exception e) {
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                mLogger.e(" SignalManager get data onFailure: ");
            }

            @Override
            public void onRetry(int i) {

            }

        });

    }

    private void parser(String str) {
        try {
            JSONManager.getJsonParser().parsAdInfo(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
