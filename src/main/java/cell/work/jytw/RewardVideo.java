/*
 * Reward-video handler that passes display to HeroAdsApi and always reports itself ready. Both the
 * constructor and isReady call init, which does nothing. hideBottomUIMenu makes the window
 * background of SKUPlayerAcitvity.sInstance transparent and hides the navigation bar according to
 * the API level.
 */
package cell.work.jytw;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;

import cell.work.ADType2;
import cell.work.Adpos.AdTypeImpl;
import cell.work.SKUPlayerAcitvity;

import com.misaza.api.HeroAdsApi;
import com.misaza.api.IHeroAdsListener;

public class RewardVideo extends AdTypeImpl {

    private int ErrorCode = -1;
    private String ErrorMessage ="Ranner";
    private static String TAG="XXADS";
    private Context mContext;
    private static Boolean rewardVideoMark=false;
    protected static String rewardParam2="";
    private String mHorizontalCodeId;
    private boolean mHasShowDownloadActive = false;

    public RewardVideo(SKUPlayerAcitvity act) {
        super(act);
        // init is empty, so construction only stores the activity and tag.
        init();
    }

    public void init() {
    }



    @Override
    public void show(String gdtid,String param2) {
        // The id goes to HeroAdsApi with 0 as its second argument; reported states are ignored and
        // param2 is not forwarded.
        HeroAdsApi.showAD(gdtid, 0, new IHeroAdsListener() {
            @Override
            public void onAdsCurrentState(int i) {

            }
        });
    }

    @Override
    public ADType2 getADType() {
        return ADType2.RewardVideo;
    }

    @Override
    public boolean isReady() {
        // init does nothing, so this always returns true right away.
        init();
        return true;
    }


    /**
     * Needs SKUPlayerAcitvity.sInstance to be set before it is called.
     */
    protected void hideBottomUIMenu() {

        Log.e("jytw","hideBottomUIMenu");
        // A transparent background lets content behind the window show wherever the decor view
        // leaves gaps.
        Drawable drawable = SKUPlayerAcitvity.sInstance.getResources().getDrawable(android.R.color.transparent);
        SKUPlayerAcitvity.sInstance.getWindow().setBackgroundDrawable(drawable);
        // API 12–18 get View.GONE's value as flags. From API 19 on, the navigation bar is hidden
        // in sticky immersive mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            // Only API 12 to 18 take this branch; API 11 and lower change nothing.
            SKUPlayerAcitvity.sInstance.getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = SKUPlayerAcitvity.sInstance.getWindow().getDecorView();
            Log.e("jytw","hideBottomUIMenu222");
            // Sticky immersive mode lets a swipe show the bar for a moment, then hides it again.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    public void hidden() {
    }
}
