/*
 * Main game screen built on SKUPlayerAcitvity. onCreate records the activity in sInstance, fetches
 * the device id, runs HeroAdsApi.mainActivityInit and inflates a layout found by name. The view
 * from mUnityPlayer goes into the mosads_UnityView container. The banner and native containers are
 * kept in banner_layout and native_layout and raised above other views. The back key calls
 * HeroAdsApi.exitGame on key down and is consumed on key up.
 */
package com.alvotix.buin.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import cell.utils.DeviceIDUtils;
import cell.work.SKUPlayerAcitvity;

import com.misaza.api.HeroAdsApi;
import com.alvotix.crglib.core.ResourceUtil;
import com.umeng.analytics.MobclickAgent;

public class MyMainActivity extends SKUPlayerAcitvity {

    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance=this;
        DeviceIDUtils.getDeviceId(getApplicationContext());
        HeroAdsApi.mainActivityInit(this);
        setContentView(ResourceUtil.getLayoutId(this,"game_activity_main"));
        LinearLayout frameLayoutUnity = (LinearLayout) findViewById(ResourceUtil.getId(this,"mosads_UnityView"));
        // add the unity view
        View view = mUnityPlayer.getView();
        // When the player returns no view, the container stays empty.
        if (null != view) {
            frameLayoutUnity.addView(view);
        }

        banner_layout = (LinearLayout)findViewById(ResourceUtil.getId(this,"mosads_bannercontainer"));
        // Raised so the ad containers are drawn over their sibling views in the same parent.
        banner_layout.bringToFront();
        native_layout = (LinearLayout)findViewById(ResourceUtil.getId(this,"mosads_nativecontainer"));
        native_layout.bringToFront();

        MobclickAgent.onEvent(this, "app_start");
        AppManager.getAppManager().addActivity(this);
        HeroAdsApi.mainActivityInit(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("MCADS", "MyMainActivity-onKeyDown");
           exit();
            return false;
        }
        super.onKeyDown(keyCode, event);
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        super.onKeyUp(keyCode, event);
        return false;
    }

    private  void exit()
    {
        HeroAdsApi.exitGame();
    }

}
