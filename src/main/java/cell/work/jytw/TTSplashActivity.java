/*
 * Launch screen that shows the main splash ad through HeroAdsApi and then opens MyMainActivity.
 * onCreate loads the layout, sets the code id and starts the ad. Any state the ad listener reports
 * moves on to the main activity. onStop sets a flag so that the next onResume goes there directly.
 */
package cell.work.jytw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import cell.utils.Constants;

import com.alvotix.buin.activity.MyMainActivity;
import com.misaza.api.HeroAdsApi;
import com.misaza.api.IHeroAdsListener;
import com.yxhd.jx2048.R;

public class TTSplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    private static final int AD_TIME_OUT = 5000;
    /**
     * "10" is only the default; getExtraInfo overwrites it whenever an intent is present.
     */
    private String mCodeId="10";
    private boolean mIsExpress = false; //是否请求模板广告
    private boolean mForceGoMain; //判断是否强制跳到主页面
    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mm_splash);
        mSplashContainer = (FrameLayout) findViewById(R.id.splash_container);

        // Runs before the ad request, so the fields are set first.
        getExtraInfo();
        loadSplashAd();
    }

    private void getExtraInfo() {

        if (getIntent() == null) {
            return;
        }


        // The tested string is a non-empty literal, so this branch always runs and mCodeId takes
        // that literal.
        if (!TextUtils.isEmpty("SPLASH_CODE_ID_PLACEHOLDER")) {
            mCodeId = "SPLASH_CODE_ID_PLACEHOLDER";
        }
        mIsExpress = false;
    }

    @Override
    protected void onResume() {
        //判断是否该跳转到主页面
        if (mForceGoMain) {
            // Besides the ad's end, the main activity also opens here after an onStop, for
            // example when the user left during the splash and came back.
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set on every stop, so returning to this screen skips the ad and goes straight to the
        // main activity.
        mForceGoMain = true;
    }

    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        Intent intent = new Intent(TTSplashActivity.this, MyMainActivity.class);
        startActivity(intent);
        // Clearing the container drops the ad views before the activity ends.
        mSplashContainer.removeAllViews();
        // Finishing removes the splash from the back stack, so Back does not return to it.
        this.finish();
    }

    private void loadSplashAd() {
        // The reported state value is not checked; any callback, success or not, leads to the main
        // activity.
        HeroAdsApi.showAD(Constants.AD_MAINSPLASH_NAME, 0, new IHeroAdsListener() {
            @Override
            public void onAdsCurrentState(int state) {
                goToMainActivity();
            }
        });
    }

    private void showToast(String msg) {

    }
}
