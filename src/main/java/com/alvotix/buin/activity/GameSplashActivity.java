/*
 * Shows a splash layout that is looked up by name and registers the activity with AppManager.
 * After 3000 ms, a Handler on the main thread opens MyMainActivity. onDestroy removes every
 * pending Handler message, so leaving before the delay cancels the launch, and then passes the
 * activity to AppManager.finishActivity. The back key is consumed on both key down and key up, so
 * it cannot close the splash.
 */
package com.alvotix.buin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import cell.utils.MLog;

import com.alvotix.crglib.core.ResourceUtil;

public class GameSplashActivity extends Activity {

	private Handler mHandler;
	private Runnable mRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int layoutId = ResourceUtil.getLayoutId(this, "zice_splash_activity");
		setContentView(layoutId);
		MLog.log("mosads_zice_splash create");
		AppManager.getAppManager().addActivity(this);
		mHandler = new Handler();

		mRunnable = new Runnable() {

			@Override
			public void run() {

			}
		};
		
		// Opens MyMainActivity after 3000 ms unless destroyed first. The splash activity is not
		// finished here.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
				intent.setClass(GameSplashActivity.this, MyMainActivity.class);
				startActivity(intent);
			}
		}, 3000);
	}

	protected void onDestroy() {
		super.onDestroy();
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
			mRunnable = null;
		}
		AppManager.getAppManager().finishActivity(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		// Other keys still get the default handling, but false is returned whatever super returns.
		super.onKeyDown(keyCode, event);
		return false;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		super.onKeyUp(keyCode, event);
		return false;
	}

}
