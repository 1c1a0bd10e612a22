/*
 * Full-inline handler that passes the given id to HeroAdsApi, ignores the reported states, and
 * always reports itself ready.
 */
package cell.work.jytw;

import cell.work.ADType2;
import cell.work.Adpos.AdTypeImpl;
import cell.work.SKUPlayerAcitvity;

import com.misaza.api.HeroAdsApi;
import com.misaza.api.IHeroAdsListener;

public class FullInline extends AdTypeImpl {

    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;

    public FullInline(SKUPlayerAcitvity act) {
        super(act);
    }

    public void init() {

    }
    @Override
    public void show(String gdtid,String param2) {
        // The second show argument is not forwarded; only the id and 0 reach HeroAdsApi.
        HeroAdsApi.showAD(gdtid, 0, new IHeroAdsListener() {
            @Override
            public void onAdsCurrentState(int i) {

            }
        });
    }

    @Override
    public ADType2 getADType() {
        return ADType2.FullInline;
    }

    @Override
    public void hidden() {
    }


    @Override
    public boolean isReady() {
        // Always true, so there is no preload step to wait for.
        return true;
    }

}
