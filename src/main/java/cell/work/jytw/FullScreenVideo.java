/*
 * Full-screen video handler that passes display to HeroAdsApi and always reports itself ready.
 * hideBottomUIMenu sets a transparent window background on SKUPlayerAcitvity.sInstance and hides
 * the navigation bar in a way that depends on the API level.
 */
package cell.work.jytw;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;

import cell.work.ADType2;
import cell.work.Adpos.AdTypeImpl;
import cell.work.SKUPlayerAcitvity;

import com.misaza.api.HeroAdsApi;
import com.misaza.api.IHeroAdsListener;

public class FullScreenVideo extends AdTypeImpl {

    /**
     * Declares a new field that hides the base TAG; code in this class logs as "jytwAd", while the
     * base field still holds the class name.
     */
    protected String TAG="jytwAd";
    private String mVerticalCodeId;
    private String mHorizontalCodeId;
    private static Boolean rewardVideoMark = false;
    protected static String rewardParam2 = "";
    private boolean mHasShowDownloadActive = false;


    public FullScreenVideo(SKUPlayerAcitvity act) {
        super(act);
    }


    public void init() {

    }
    @Override
    public void show(String gdtid,String param2) {

        // The id goes to HeroAdsApi with 0 as its second argument; the listener ignores every
        // reported state.
        HeroAdsApi.showAD(gdtid, 0, new IHeroAdsListener() {
            @Override
            public void onAdsCurrentState(int i) {

            }
        });

    }

    @Override
    public ADType2 getADType() {
        return ADType2.FullScreenVideo;
    }

    @Override
    public boolean isReady() {
        // Always true, with no loading check.
        return true;
    }

    public void hidden() {


    }


    private void loadAd(final String codeId, int orientation) {

    }

    protected void hideBottomUIMenu() {

        Log.e("jytw","hideBottomUIMenu");
        // Needs SKUPlayerAcitvity.sInstance to be set; otherwise this line throws a
        // NullPointerException.
        Drawable drawable = SKUPlayerAcitvity.sInstance.getResources().getDrawable(android.R.color.transparent);
        SKUPlayerAcitvity.sInstance.getWindow().setBackgroundDrawable(drawable);
        // API 12–18 get View.GONE's value as flags. API 19 and later hide the navigation bar in
        // sticky immersive mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            // On API 11 and lower neither branch matches, so the window keeps its system UI.
            SKUPlayerAcitvity.sInstance.getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = SKUPlayerAcitvity.sInstance.getWindow().getDecorView();
            Log.e("jytw","hideBottomUIMenu222");
            // With sticky immersive mode, a swipe brings the bar back only for a moment before it
            // hides again.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
