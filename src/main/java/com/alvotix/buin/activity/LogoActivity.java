/*
 * Launch gate that waits 2000 ms after onCreate and then routes onward. On API 23 (M) and above it
 * first checks READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE. When both are granted, or on older
 * versions, adsShow opens TTSplashActivity if the "splashgame" position can show and
 * MyMainActivity otherwise. Missing permissions are requested, and if any is denied the user is
 * sent to this app's settings page and the activity finishes.
 */
package com.alvotix.buin.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import cell.work.AdManager;
import cell.work.AdPositon2;
import cell.work.jytw.TTSplashActivity;

import java.util.ArrayList;
import java.util.List;

public class LogoActivity extends Activity {
    /**
     * Used to build the Intents in adsShow. It is set in onCreate, before the delayed call that
     * reads it.
     */
    private Activity mCurAct = null;
    /**
     * Bound to the main looper when the activity is constructed. Here it only serves postDelayed,
     * and handleMessage adds nothing to the default.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
        }
    };

    private void initMosSDK()
    {
        Log.d("Ads","MosAdsTool init call");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();//用于申请动态权限
        } else {
            adsShow();
        }
    }
    private void adsShow()
    {
        Log.d("Ads","MosAdsTool adsShow:");

        AdPositon2 pos = AdManager.instance().get("splashgame");
        if(pos == null || !pos.canShow())
        {
            startActivity(new Intent(mCurAct,MyMainActivity.class));
        }
        else
        {
            // Only this branch finishes LogoActivity; the MyMainActivity branch above leaves it
            // open.
            startActivity(new Intent(mCurAct,TTSplashActivity.class));
            finish();
        }

    }
    private void permissionSuccess()
    {
        Log.d("Ads","MosAdsTool permissionSuccess:");
        adsShow();
    }

    private void permissionFail()
    {
        Log.d("Ads","MosAdsTool permissionFail:");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens this app's detail page in system settings, where permissions can
        // be granted by hand.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurAct = this;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initMosSDK();
            }
        }, 2000);
    }
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }


        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            permissionSuccess();
        } else {
            // 缺少权限时, 进行权限申请
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 must match the request code that onRequestPermissionsResult checks.
            requestPermissions(requestPermissions , 1024);
        }
    }
    /**
     * An empty grantResults array contains no denied entry, so it counts as all granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code also falls through to permissionFail.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            // 如果所需的权限都允许了
            permissionSuccess();
        } else {
            permissionFail();
        }
    }


}
