/*
 * Interstitial handler that passes the given id to HeroAdsApi, ignores the reported states, and
 * always reports itself ready.
 */
package cell.work.jytw;

import cell.work.ADType2;
import cell.work.Adpos.AdTypeImpl;
import cell.work.SKUPlayerAcitvity;

import com.misaza.api.HeroAdsApi;
import com.misaza.api.IHeroAdsListener;

public class Interstitial extends AdTypeImpl {

    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;

    public Interstitial(SKUPlayerAcitvity act) {
        super(act);
    }

    public void init() {

    }
    @Override
    public void show(String gdtid,String param2) {
        HeroAdsApi.showAD(gdtid, 0, new IHeroAdsListener() {
            @Override
            public void onAdsCurrentState(int i) {

            }
        });

    }

    @Override
    public ADType2 getADType() {
        // Reports ADType2.Inline, the same key SKUYXImpl uses to register this handler.
        return ADType2.Inline;
    }

    @Override
    public void hidden() {
    }


    @Override
    public boolean isReady() {
        // Always true, so callers show without checking for a load.
        return true;
    }

    private void loadExpressAd(String gdtid, int w, int h){
    }
}
