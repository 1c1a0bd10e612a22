/*
 * Unity host activity that starts the ad SDKs and drives timed ad positions through background
 * timers. onCreate initialises GameApi and AdManager, then reads three interval-based positions
 * and schedules one first task for each, with defaults of 300, 120 and 180 seconds. Each task
 * shows its position and schedules a fresh copy of itself on the shared timer. onPause and
 * onResume flip isStopped; while it is set, the tasks check again every second instead of showing
 * ads. sInstance is the static hook that SKUImpl uses to reach the activity.
 */
package cell.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.LinearLayout;

import com.misaza.api.HeroAdsApi;
import com.alvotix.buin.activity.AppManager;
import com.alvotix.buin.activity.XXSplashActivity;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayerActivity;

import gamelib.GameApi;

import java.util.Timer;
import java.util.TimerTask;

public class SKUPlayerAcitvity extends UnityPlayerActivity implements ISKUContainer {

    /**
     * Set in onCreate and never cleared in the code shown; SKUImpl.showPosAds does nothing while
     * this is null.
     */
    public static SKUPlayerAcitvity sInstance = null;

    public static LinearLayout banner_layout = null;
    public static LinearLayout native_layout = null;

    static protected Handler mainHandler;

    /**
     * All repeat runs, including the one-second checks while stopped, go on this timer; the other
     * three timers only carry each task's first run.
     */
    protected static Timer timer = new Timer();
    protected static Timer timerSplash = new Timer();
    protected static Timer timerInterval = new Timer();
    protected static Timer timerFullVideo = new Timer();

    protected static boolean isExit = false;


    /**
     * Read from timer threads by every task; onPause sets it and onResume clears it.
     */
    private Boolean isStopped = false;

    public Boolean getStopped() {
        return isStopped;
    }

    public void setStopped(Boolean stopped) {
        isStopped = stopped;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        GameApi.onActivityCreate(this);
        // AdManager must be initialised before the get calls below, because those calls supply the
        // starting intervals.
        GameApi.initAd(this, 1, true);
        AdManager.instance().init();
        mainHandler = new Handler(Looper.getMainLooper());

        // Example: an ad_interval of 60 gives a first run after 60 × 1000 = 60000 ms; with a
        // missing position or an interval of 0 this stays 300, giving 300000 ms.
        int interval = 300;
        AdPositon2 position = AdManager.instance().get(TaskSplash.adPoint);
        if (position != null && position.getAd_interval() != 0) {
            interval = position.getAd_interval();// 后台配置为0, 默认5分钟
        }
        Log.e("HCADS", "TaskSplash--interval00--" + interval);
        timerSplash.schedule(new TaskSplash(), interval * 1000);

        int inter_interval = 120;
        AdPositon2 interPosition = AdManager.instance().get("intervaltiming");
        if (interPosition != null && interPosition.getAd_interval() != 0) {
            inter_interval = interPosition.getAd_interval();// 后台配置为0, 默认2分钟
        }
        Log.e("HCADS", "TaskInterval--interval00--" + inter_interval);
        timerInterval.schedule(new TaskInterval(), inter_interval * 1000);

        int full_video_interval = 180;
        AdPositon2 fullVideoPosition = AdManager.instance().get("fullvideotiming");
        if (fullVideoPosition != null && fullVideoPosition.getAd_interval() != 0) {
            full_video_interval = fullVideoPosition.getAd_interval();// 后台配置为0, 默认3分钟
        }
        Log.e("HCADS", "TaskFullVideo--interval00--" + full_video_interval);
        timerFullVideo.schedule(new TaskFullVideo(), full_video_interval * 1000);


        MobclickAgent.onEvent(this, "app_start");
        AppManager.getAppManager().addActivity(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        this.isStopped = false;
        HeroAdsApi.onResume(this);
    }


    @Override
    public void onPause() {

        super.onPause();
        HeroAdsApi.onPause(this);
        this.isStopped = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }


    /**
     * A new TaskSplash is made for every run, because a TimerTask that has already been scheduled
     * cannot be scheduled again.
     */
    public class TaskSplash extends TimerTask {
        private static final String adPoint = "splashtiming";

        private TaskSplash() {
        }

        @Override
        public void run() {
            // While the activity is paused, no ad is shown; the task checks again after one second
            // and ends once isDestroyed() is true.
            if (isStopped) {
                // Looks again each second until the screen is back, and stops once it is gone.
                if (!isDestroyed()) {
                    timer.schedule(new TaskSplash(), 1000);
                }
                return;
            }
            AdPositon2 position = AdManager.instance().get(adPoint);
            if (position != null) {
                int interval = position.getAd_interval();
                if (interval == 0) { // 后台配置为0, 默认5分钟
                    interval = 300;
                }
                // A Splash-type position opens XXSplashActivity; any other type goes through
                // AdManager.showPosAds with the caller parameter TimerTaskSplash.
                if (position.getAdType().equals(ADType2.Splash)) {
                    startActivity(new Intent(sInstance, XXSplashActivity.class));
                } else {
                    AdManager.instance().showPosAds(adPoint, "TimerTaskSplash");
                }

                // This reschedule happens only when the position exists, so a position missing
                // from AdManager ends the splash chain for good.
                timer.schedule(
                        new TaskSplash(), interval * 1000);
            }
        }
    }

    public class BannerTask extends TimerTask {
        private static final String adPoint = "banneringame";

        private BannerTask() {
        }

        @Override
        public void run() {
            if (isStopped) {
                return;
            }
        }
    }

    /**
     * Works like TaskSplash but always uses AdManager.showPosAds for the intervaltiming position,
     * with a default interval of 120 seconds.
     */
    public class TaskInterval extends TimerTask {
        private TaskInterval() {
        }

        @Override
        public void run() {
            if (isStopped) {
                // Looks again each second until the screen is back, and stops once it is gone.
                if (!isDestroyed()) {
                    timer.schedule(new TaskInterval(), 1000);
                }
                return;
            }
            AdPositon2 position = AdManager.instance().get("intervaltiming");
            if (position != null) {
                int interval = position.getAd_interval();
                if (interval == 0) { // 后台配置为0, 默认2分钟
                    interval = 120;
                }
                // The ad is requested before the next run is scheduled, and the interval is read
                // again each time, so a changed server value takes effect from the next cycle.
                AdManager.instance().showPosAds("intervaltiming", "TimerIntervalTask");
                timer.schedule(
                        new TaskInterval(), interval * 1000);
            }
        }
    }

    /**
     * Same cycle as TaskInterval for the fullvideotiming position, with a 180-second default, so
     * three separate ad cycles run side by side.
     */
    public class TaskFullVideo extends TimerTask {
        private TaskFullVideo() {
        }

        @Override
        public void run() {
            if (isStopped) {
                // Looks again each second until the screen is back, and stops once it is gone.
                if (!isDestroyed()) {
                    timer.schedule(new TaskFullVideo(), 1000);
                }
                return;
            }
            AdPositon2 position = AdManager.instance().get("fullvideotiming");
            if (position != null) {
                int interval = position.getAd_interval();
                if (interval == 0) { // 后台配置为0, 默认3分钟
                    interval = 180;
                }
                AdManager.instance().showPosAds("fullvideotiming", "TimerFullVideoTask");
                timer.schedule(
                        new TaskFullVideo(), interval * 1000);
            }
        }
    }



}
