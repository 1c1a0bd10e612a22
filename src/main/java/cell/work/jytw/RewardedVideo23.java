/*
 * Handler registered as RewardedVideo23 that passes display to HeroAdsApi and always reports
 * itself ready. Both construction and isReady call init, which is empty. hideBottomUIMenu sets a
 * transparent window background on SKUPlayerAcitvity.sInstance and hides the navigation bar in a
 * way that depends on the API level.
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

public class RewardedVideo23 extends AdTypeImpl {

    private int ErrorCode = -1;
    private String ErrorMessage ="Ranner";
    private static String TAG="MCADS";
    private Context mContext;
    private static Boolean rewardVideoMark=false;
    protected static String rewardParam2="";
    private String mHorizontalCodeId;

    public RewardedVideo23(SKUPlayerAcitvity act) {
        super(act);
        init();
    }

    public void init() {
    }

    /**
     * The id goes to HeroAdsApi with 0 as its second argument; param2 is dropped and every
     * reported state is ignored.
     */
    public void show(String gdtid,String param2) {
        HeroAdsApi.showAD(gdtid, 0, new IHeroAdsListener() {
            @Override
            public void onAdsCurrentState(int i) {

            }
        });
    }
    /**
     * Empty, so calling it shows nothing.
     */
    public void show233video() {
    }
    @Override
    public ADType2 getADType() {
        // Reports ADType2.RewardedVideo23, the key it is registered under in SKUYXImpl.
        return ADType2.RewardedVideo23;
    }

    @Override
    public boolean isReady() {
        // init is empty, so the result is true every time.
        init();
        return true;
    }


    /**
     * Works on SKUPlayerAcitvity.sInstance rather than mAct, so that static field must be set.
     */
    protected void hideBottomUIMenu() {

        Log.e("jytw","hideBottomUIMenu");
        // A transparent background keeps the window from painting its own colour behind content.
        Drawable drawable = SKUPlayerAcitvity.sInstance.getResources().getDrawable(android.R.color.transparent);
        SKUPlayerAcitvity.sInstance.getWindow().setBackgroundDrawable(drawable);
        // API 12–18 get View.GONE's value as flags. API 19 and later hide the navigation bar in
        // sticky immersive mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            // Only API 12 to 18 reach this; on API 11 and lower nothing changes.
            SKUPlayerAcitvity.sInstance.getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = SKUPlayerAcitvity.sInstance.getWindow().getDecorView();
            Log.e("jytw","hideBottomUIMenu222");
            // The bar reappears briefly on a swipe and then hides again.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void hidden() {
    }


}
