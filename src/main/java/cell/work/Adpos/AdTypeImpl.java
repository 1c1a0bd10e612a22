/*
 * Base for every ad-type handler: it holds the hosting activity and a log tag, and declares the
 * five calls each subclass must supply.
 */
package cell.work.Adpos;

import cell.work.ADType2;
import cell.work.SKUPlayerAcitvity;

public abstract class AdTypeImpl {
    protected SKUPlayerAcitvity mAct;
    protected String TAG ;

    public AdTypeImpl(SKUPlayerAcitvity act){
        // Resolved at run time, so the tag names the concrete subclass, not this base.
        TAG =getClass().getSimpleName();
        mAct  = act;
    }

    public abstract void init();
    public abstract void show(String param1,String param2);
    public abstract void hidden();
    public abstract boolean isReady();
    public abstract ADType2 getADType();
}
