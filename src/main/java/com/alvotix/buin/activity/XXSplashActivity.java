/*
 * Splash screen that requests the splash ad through HeroAdsApi.showAD. It finishes on the first
 * listener callback, whatever state that callback reports. If the activity is stopped before that,
 * onStop sets mForceGoMain, so the next onResume finishes it too and the splash is not left
 * showing on return.
 */
package com.alvotix.buin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import cell.utils.Constants;

import com.misaza.api.HeroAdsApi;
import com.misaza.api.IHeroAdsListener;
import com.yxhd.jx2048.R;

public class XXSplashActivity extends Activity {

    private static final String TAG = "SplashActivity";
    private static final int AD_TIME_OUT = 5000;
    private FrameLayout mSplashContainer;
    private boolean mForceGoMain;
    //模板广告
    private boolean mIsExpress = false;

    private String mCodeId = "10";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mm_splash);
        Log.e("MCADS", "XXs");
        mSplashContainer = (FrameLayout) findViewById(R.id.splash_container);
        getExtraInfo();
        loadSplashAd();
    }

    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        if(!TextUtils.isEmpty("YOUR_SPLASH_CODE_ID"))
        {
            mCodeId="YOUR_SPLASH_CODE_ID";
        }

        mIsExpress = false;
    }

    @Override
    protected void onResume() {
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    private void loadSplashAd() {
        HeroAdsApi.showAD(Constants.AD_SPLASH_NAME, 0, new IHeroAdsListener() {
            @Override
            public void onAdsCurrentState(int state) {
                goToMainActivity();
            }
        });
    }

    private void goToMainActivity() {
        Log.e("MCADS", "go");
        // Clears any ad views from the container before finishing. No activity is started here, so
        // what shows next is whatever lies below this one in the back stack.
        mSplashContainer.removeAllViews();
        finish();
    }

    private void showToast(String msg)
    {
    }
}
