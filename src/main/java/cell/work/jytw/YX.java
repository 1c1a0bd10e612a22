/*
 * Ad type backed by the HeroAds SDK: show hands the id to HeroAdsApi.showAD as a position name,
 * and the type keeps no state, needs no setup and reports itself ready at all times.
 */
package cell.work.jytw;

import cell.work.ADType2;
import cell.work.Adpos.AdTypeImpl;
import cell.work.SKUPlayerAcitvity;

import com.misaza.api.HeroAdsApi;
import com.misaza.api.IHeroAdsListener;

/**
 * The in-house promotion.
 */
public class YX extends AdTypeImpl {

    public YX(SKUPlayerAcitvity act) {
        super(act);
    }

    public void init() {

    }
    @Override
    public void show(String gdtid,String param2) {
        // Shows by id with 0 as the second argument. param2 and the state callbacks are ignored.
        HeroAdsApi.showAD(gdtid, 0, new IHeroAdsListener() {
            @Override
            public void onAdsCurrentState(int i) {

            }
        });
    }

    @Override
    public ADType2 getADType() {
        return ADType2.YX;
    }

    @Override
    public void hidden() {
    }

    /**
     * Fixed true; nothing is loaded ahead, because show calls the SDK directly.
     */
    @Override
    public boolean isReady() {
        return true;
    }
}
