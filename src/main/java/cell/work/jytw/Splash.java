/*
 * Splash handler whose calls all do nothing and which always reports itself not ready.
 */
package cell.work.jytw;

import cell.work.ADType2;
import cell.work.Adpos.AdTypeImpl;
import cell.work.SKUPlayerAcitvity;

public class Splash extends AdTypeImpl {


    public Splash(SKUPlayerAcitvity act) {
        super(act);
    }

    public void init() {

    }

    public void show(String gdtid,String param2) {

    }

    @Override
    public void hidden() {

    }

    @Override
    public ADType2 getADType() {
        return ADType2.Splash;
    }

    @Override
    public boolean isReady() {
        // Always false, so callers that check readiness never call show here.
        return false;
    }
}
