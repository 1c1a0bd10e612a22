/*
 * Builds the "yx" ad provider. Its constructor fills the inherited registeredAdImpl map with one
 * handler per ADType2 key, so lookups by ad type get these classes. Each handler receives the
 * inherited mAct.
 */
package cell.work.jytw;

import cell.work.ADType2;
import cell.work.SKUImpl;

public class SKUYXImpl extends SKUImpl {
    public SKUYXImpl() {
        super();
        name = "yx";
        // mAct comes from SKUImpl and is passed to every handler; FeedInterstial later replaces
        // its own copy in init.
        this.registeredAdImpl.put(ADType2.Banner,new Banner(mAct));
        // The Interstitial class is stored under ADType2.Inline, matching what its getADType
        // returns.
        this.registeredAdImpl.put(ADType2.Inline,new Interstitial(mAct));
        this.registeredAdImpl.put(ADType2.RewardVideo,new RewardVideo(mAct));
        this.registeredAdImpl.put(ADType2.RewardedVideo23,new RewardedVideo23(mAct));
        this.registeredAdImpl.put(ADType2.Splash,new Splash(mAct));
        this.registeredAdImpl.put(ADType2.Video,new Video(mAct));
        this.registeredAdImpl.put(ADType2.FullInline, new FullInline(mAct));
        this.registeredAdImpl.put(ADType2.FullScreenVideo,new FullScreenVideo(mAct));
        this.registeredAdImpl.put(ADType2.YX,new YX(mAct));
        // Its constructor runs init, which reads MyMainActivity.sInstance, so that must be set
        // before this provider is built.
        this.registeredAdImpl.put(ADType2.FeedInterstial,new FeedInterstial(mAct));
    }

    private void initSDK() {

    }
}
