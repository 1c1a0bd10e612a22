package cell.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.LinearLayout;

import com.misaza.api.HeroAdsApi;
import com.alvotix.buin.activity.AppManager;
import com.alvotix.buin.activity.MyMainActivity;
import com.alvotix.buin.activity.XXSplashActivity;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayerActivity;

import gamelib.GameApi;

import java.util.Timer;
import java.util.TimerTask;

public class SKUPlayerAcitvity extends UnityPlayerActivity implements ISKUContainer {

    public static SKUPlayerAcitvity sInstance = null;

    public static LinearLayout banner_layout = null;
    public static LinearLayout native_layout = null;

    static protected Handler mainHandler;

    protected static Timer timer = new Timer();
    protected static Timer timerSplash = new Timer();
    protected static Timer timerInterval = new Timer();
    protected static Timer timerFullVideo = new Timer();

    protected static boolean isExit = false;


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
        GameApi.initAd(this, 1, true);
        AdManager.instance().init();
        mainHandler = new Handler(Looper.getMainLooper());

        int interval = 300;
        AdPositon2 podPositon2 = AdManager.instance().get(TaskSplash.adPoint);
        if (podPositon2 != null && podPositon2.getAd_interval() != 0) {
            interval = podPositon2.getAd_interval();// 后台配置为0, 默认5分钟
            ;
        }
        Log.e("HCADS", "TaskSplash--interval00--" + interval);
        timerSplash.schedule(new TaskSplash(), interval * 1000);

        int inter_interval = 120;
        AdPositon2 interPodPositon2 = AdManager.instance().get("intervaltiming");
        if (interPodPositon2 != null && interPodPositon2.getAd_interval() != 0) {
            inter_interval = interPodPositon2.getAd_interval();// 后台配置为0, 默认2分钟
            ;
        }
        Log.e("HCADS", "TaskInterval--interval00--" + inter_interval);
        timerInterval.schedule(new TaskInterval(), inter_interval * 1000);

        int full_video_interval = 180;
        AdPositon2 full_videoPositon2 = AdManager.instance().get("fullvideotiming");
        if (full_videoPositon2 != null && full_videoPositon2.getAd_interval() != 0) {
            full_video_interval = full_videoPositon2.getAd_interval();// 后台配置为0, 默认3分钟
            ;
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


    public class TaskSplash extends TimerTask {
        private static final String adPoint = "splashtiming";

        private TaskSplash() {
        }

        @Override
        public void run() {
            if (isStopped) {
                // Looks again each second until the screen is back, and stops once it is gone.
                if (!isDestroyed()) {
                    MyMainActivity.timer.schedule(new TaskSplash(), 1000);
                }
                return;
            }
            AdPositon2 podPositon2 = AdManager.instance().get(adPoint);
            if (podPositon2 != null) {
                int interval = podPositon2.getAd_interval();
                if (interval == 0) { // 后台配置为0, 默认5分钟
                    interval = 300;
                }
                if (podPositon2.getAdType().equals(ADType2.Splash)) {
                    startActivity(new Intent(sInstance, XXSplashActivity.class));
                } else {
                    AdManager.instance().showPosAds(adPoint, "TimerTaskSplash");
                }

                MyMainActivity.timer.schedule(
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

    public class TaskInterval extends TimerTask {
        private TaskInterval() {
        }

        @Override
        public void run() {
            if (isStopped) {
                // Looks again each second until the screen is back, and stops once it is gone.
                if (!isDestroyed()) {
                    MyMainActivity.timer.schedule(new TaskInterval(), 1000);
                }
                return;
            }
            AdPositon2 podPositon2 = AdManager.instance().get("intervaltiming");
            if (podPositon2 != null) {
                int interval = podPositon2.getAd_interval();
                if (interval == 0) { // 后台配置为0, 默认2分钟
                    interval = 120;
                }
                AdManager.instance().showPosAds("intervaltiming", "TimerIntervalTask");
                MyMainActivity.timer.schedule(
                        new TaskInterval(), interval * 1000);
            }
        }
    }

    public class TaskFullVideo extends TimerTask {
        private TaskFullVideo() {
        }

        @Override
        public void run() {
            if (isStopped) {
                // Looks again each second until the screen is back, and stops once it is gone.
                if (!isDestroyed()) {
                    MyMainActivity.timer.schedule(new TaskFullVideo(), 1000);
                }
                return;
            }
            AdPositon2 podPositon2 = AdManager.instance().get("fullvideotiming");
            if (podPositon2 != null) {
                int interval = podPositon2.getAd_interval();
                if (interval == 0) { // 后台配置为0, 默认3分钟
                    interval = 180;
                }
                AdManager.instance().showPosAds("fullvideotiming", "TimerFullVideoTask");
                MyMainActivity.timer.schedule(
                        new TaskFullVideo(), interval * 1000);
            }
        }
    }



}
