/*
 * Video handler whose show only records its second argument in a static field and sets a static
 * flag; it always reports itself not ready.
 */
package cell.work.jytw;

import cell.work.ADType2;
import cell.work.Adpos.AdTypeImpl;
import cell.work.SKUPlayerAcitvity;

public class Video extends AdTypeImpl {

    private static Boolean rewardVideoMark=false;
    protected static String rewardParam2="";


    public Video(SKUPlayerAcitvity act) {
        super(act);
    }


    public void init() {

    }
    public void show(String gdtid,String param2) {
        // Static, so the latest param2 is shared by every Video instance and overwrites earlier
        // values.
        rewardParam2=param2;
        // The flag only ever goes from false to true here; no shown code sets it back.
        if(!rewardVideoMark){
            rewardVideoMark=true;
        }
    }

    @Override
    public ADType2 getADType() {
        return ADType2.Video;
    }

    @Override
    public void hidden() {

    }

    @Override
    public boolean isReady() {
        // Always false, so callers that check readiness never call show.
        return false;
    }

}
