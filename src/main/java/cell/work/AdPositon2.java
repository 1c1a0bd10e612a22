/*
 * Holds the settings of one ad placement, filled through setters, and answers whether the
 * placement may show. canShow needs status equal to 1 and a percentage roll of display_probability
 * through RandomUtil.isHit with a base of 100. getAdType maps ad_type_en_name through
 * ADType2.getByIndex, and AdManager uses the result to choose a provider.
 */
package cell.work;

import cell.utils.RandomUtil;

public class AdPositon2 {

    private String name;

    private String ad_type_en_name;

    private int display_pos = 2;

    /**
     * A percent out of 100: at the default of 100 or above every roll hits, at 0 none do, and 30
     * hits when a 0..100 draw is at most 30.
     */
    private int display_probability = 100;

    private int native_misuse = 10;

    private int ad_interval = 0;

    private int reward_type = 0;

    private int reward_num = 0;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Defaults to 0, so a new position cannot show until status is set to 1.
     */
    private int status = 0;

    private String[] extra;
    /**
     * 广告位子
     */
    private String adsname ;

    public AdPositon2(){
    }
    public  boolean canShow(){
        return status==1 && RandomUtil.isHit(display_probability);
    }

    /**
     * Returns null when ad_type_en_name matches no ADType2 key, including when the name is null;
     * the match is case-sensitive.
     */
    public ADType2 getAdType(){
        return ADType2.getByIndex(ad_type_en_name);
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAd_type_en_name() {
        return ad_type_en_name;
    }

    public void setAd_type_en_name(String ad_type_en_name) {
        this.ad_type_en_name = ad_type_en_name;
    }

    public int getDisplay_pos() {
        return display_pos;
    }

    public void setDisplay_pos(int display_pos) {
        this.display_pos = display_pos;
    }

    public int getDisplay_probability() {
        return display_probability;
    }

    public void setDisplay_probability(int display_probability) {
        this.display_probability = display_probability;
    }

    public int getNative_misuse() {
        return native_misuse;
    }

    public void setNative_misuse(int native_misuse) {
        this.native_misuse = native_misuse;
    }

    public int getAd_interval() {
        return ad_interval;
    }

    public void setAd_interval(int ad_interval) {
        this.ad_interval = ad_interval;
    }

    public int getReward_type() {
        return reward_type;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public int getReward_num() {
        return reward_num;
    }

    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    public String getAdsName() {
        return adsname;
    }

    public void setAdsName(String adsname) {
        this.adsname = adsname;
    }
}
