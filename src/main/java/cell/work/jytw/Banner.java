/*
 * Banner handler that hands display to HeroAdsApi and always reports itself ready. setBannertime
 * works out a delay in seconds from the "banneringame" position's ad interval. It queues a
 * BannerTask on a timer shared by all instances, and when the delay ends the task asks AdManager
 * to show that position, if the position exists then.
 */
package cell.work.jytw;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cell.utils.RandomUtil;
import cell.work.ADType2;
import cell.work.AdManager;
import cell.work.AdPositon2;
import cell.work.Adpos.AdTypeImpl;
import cell.work.SKUPlayerAcitvity;

import com.misaza.api.HeroAdsApi;
import com.misaza.api.IHeroAdsListener;

import java.util.Timer;
import java.util.TimerTask;

public class Banner extends AdTypeImpl {
    /**
     * Static, so every Banner instance queues its tasks on this one timer thread.
     */
    protected static Timer timerBanner = new Timer();
    public static Boolean isClosebanner =false;
    protected static Timer timer = new Timer();
    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;
    private Boolean isStopped = false;

    public Banner(SKUPlayerAcitvity act) {
        super(act);
    }

    public void init() {

    }
    @Override
    public void show(String gdtid,String param2) {
        // The id goes to HeroAdsApi with 0 as its second argument; the listener ignores every
        // state it reports.
        HeroAdsApi.showAD(gdtid, 0, new IHeroAdsListener() {
            @Override
            public void onAdsCurrentState(int i) {

            }
        });
    }

    @Override
    public void hidden() {
    }

     @Override
        public ADType2 getADType() {
            return ADType2.Banner;
        }

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }

        }
    };

    @Override
    public boolean isReady() {
        // Always true, so callers never wait for a load before calling show.
        return true;
    }

    /**
     * Position found with interval 30 gives 30 s; found with interval 0 keeps the
     * RandomUtil.random(10,20) value; not found gives 60 s.
     */
    public void setBannertime(){
        AdPositon2 adPositon= AdManager.instance().get("banneringame");
        int dtime = RandomUtil.random(10,20);
        if(adPositon != null){
            if(adPositon.getAd_interval() != 0){
                dtime=adPositon.getAd_interval();
            }
        }else{
            dtime = 60;
        }
        // The delay is in seconds, so it is multiplied by 1000; 60 becomes a 60000 ms wait.
        timerBanner.schedule(new BannerTask(), dtime*1000);
    }

    public void addBannerView(View view) {
        // Needs the activity's banner_layout to exist; the view is added to it.
        mAct.banner_layout.addView(view);
    }

    public void hidebanner() {

    }


    public class BannerTask extends TimerTask {
        @Override
        public void run() {
            // Once isStopped is set, a pending task returns without showing anything.
            if (isStopped) return;
            AdPositon2 adPositon= AdManager.instance().get("banneringame");

            // The position is read again when the task fires, because the configuration may have
            // changed since the delay was set.
            if(adPositon != null){
                AdManager.instance().showPosAds("banneringame","BannerTask");
            }
        }
    }

}
