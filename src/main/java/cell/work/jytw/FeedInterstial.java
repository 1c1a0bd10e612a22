/*
 * Feed-interstitial handler that hands display to HeroAdsApi and always reports itself ready.
 * Building it runs init at once. init takes its activity and screen orientation from
 * MyMainActivity.sInstance, not from the constructor argument. getCurrentActivity is a standalone
 * helper: it uses reflection on the platform's ActivityThread to find a running, unpaused
 * activity.
 */
package cell.work.jytw;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import cell.work.ADType2;
import cell.work.Adpos.AdTypeImpl;
import cell.work.SKUPlayerAcitvity;

import com.misaza.api.HeroAdsApi;
import com.misaza.api.IHeroAdsListener;
import com.alvotix.buin.activity.MyMainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class FeedInterstial extends AdTypeImpl {

    private static final int AD_POSITION = 3;
    private static final int LIST_ITEM_COUNT = 30;
    /**
     * Hides the inherited TAG, so this class logs as "XXADS" rather than its class name.
     */
    private static final String TAG = "XXADS";
    private EditText mEtWidth;
    private EditText mEtHeight;
    private Button mButtonLoadAd;
    private Dialog mAdDialog = null;
    private String mUnit_id;
    private int mOrientation;
    /**
     * Hides the inherited mAct field; init fills this one from MyMainActivity.sInstance, so it can
     * differ from the activity passed to the constructor.
     */
    private Activity mAct;

    private static int mdislikeid = -1;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;

    public FeedInterstial(SKUPlayerAcitvity act) {
        super(act);
        // Runs init during construction, so MyMainActivity.sInstance must already be set or
        // getResources fails with a NullPointerException.
        init();
    }
    public ADType2 getADType() {
        return ADType2.FeedInterstial;
    }

    public void init() {
        Log.d("XXADS","feedinit");
        mAct = MyMainActivity.sInstance;
        // Holds the orientation in effect when init ran; it is not refreshed on later rotation.
        mOrientation = mAct.getResources().getConfiguration().orientation;
    }

    public void show(String gdtid,String param2) {
        Log.i(TAG,"feed show--"+gdtid);
        // The id goes to HeroAdsApi with 0 as its second argument; reported states are ignored.
        HeroAdsApi.showAD(gdtid, 0, new IHeroAdsListener() {
            @Override
            public void onAdsCurrentState(int i) {

            }
        });
    }

    public boolean isReady() {
        Log.d("XXADS","feed isready");
        // Always true, with no load check.
        return true;
    }



    public void createAdNative() {
    }

    /**
     * Reads ActivityThread's private activity records by reflection and returns the activity of
     * the first record whose paused flag is false. It returns null if none is unpaused or if any
     * class, method or field lookup fails.
     */
    public static Activity getCurrentActivity() {
        Class activityThreadClass = null;
        try {
            activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            // The map's value order decides which record wins when more than one is unpaused.
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Reached both when no record is unpaused and after any caught reflection error.
        return null;
    }


    public void hidden() {
    }



}
