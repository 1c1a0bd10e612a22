/*
 * Application start-up that reads manifest meta-data and initializes the ad, network and SKU
 * layers in one pass. HeroAdsApi gets a builder-made value that names MyMainActivity as its custom
 * activity. The integer ISSUED_ID and ISSUED_CHANNEL_ID entries are turned into strings and passed
 * to SignalManager and SKUManager, and GameApi.initAdApp runs last. If the package lookup throws
 * NameNotFoundException, all of this is skipped and only the stack trace is printed.
 */
package com.alvotix.buin.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDexApplication;

import cell.utils.MLog;
import cell.work.SKUManager;
import cell.work.SignalManager;

import com.misaza.api.HeroAdsApi;
import com.misaza.api.HeroAdsGameValue;

import gamelib.GameApi;

public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MLog.info("GameStart", "com.yx MyApplication onCreate");

        String channelName="";
        int appId;
        try{
            PackageManager pm = getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            String umKey = appInfo.metaData.getString("UMENG_APPKEY");
            appId = appInfo.metaData.getInt("MosAdsAppId");
            channelName=appInfo.metaData.getString("UMENG_CHANNEL");
            
            //初始化平台sdk
            HeroAdsApi.applicationInit(this, new HeroAdsGameValue.Builder()
                    .customActivity(MyMainActivity.class)
                    .debug(false)
                    .partner("yy")
                    .privacySupport(true)
                    .vivoAppid("YOUR_VIVO_APP_ID")
                    .mediumId("YOUR_MEDIUM_ID")
                    .mediumChannelId("YOUR_MEDIUM_CHANNEL_ID")
                    .build());

            // Bundle.getInt returns 0 for a missing key, so both managers would then receive "0".
            String strIssuedId = String.valueOf(appInfo.metaData.getInt("ISSUED_ID"));
            String strIssuedChannelId = String.valueOf(appInfo.metaData.getInt("ISSUED_CHANNEL_ID"));
            SignalManager.initNetMgr(strIssuedId, strIssuedChannelId);
            SKUManager.initMgr(strIssuedId, strIssuedChannelId);


            GameApi.initAdApp(this);

        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }

}
