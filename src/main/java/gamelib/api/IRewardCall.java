/*
 * GameApi.onRewardAdsSuccess calls it with true and the param it was stored under.
 */
package gamelib.api;

/**
 * The game's call for the reward of one video.
 */
public interface IRewardCall {
    void onReward(boolean isRewarded, String param);
}
