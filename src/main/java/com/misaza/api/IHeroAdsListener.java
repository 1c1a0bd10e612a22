/*
 * Single-method callback through which the SDK reports how one show request ended.
 */
package com.misaza.api;

public interface IHeroAdsListener {
    /**
     * 0: the ad is done (or there was none to show); 1: it could not be shown.
     */
    void onAdsCurrentState(int state);
}
