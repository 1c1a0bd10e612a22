/*
 * Enumerates ad formats, each with a display label and a string key that ad positions refer to
 * through ad_type_en_name. Lookups scan all constants and compare keys with equals, so they are
 * case-sensitive and return null when nothing matches.
 */
package cell.work;

public enum ADType2 {
    Banner("Banner","Banner") ,
    Native("原生","Native") ,
    Video("视频","Video"),
    Splash("开屏","Splash"),
    Inline("插屏","Inline"),
    RewardVideo("激励视频","RewardedVideo"),
    RewardedVideo23("激励视频233","RewardedVideo233"),
    FullScreenVideo("全屏视频","FullScreenVideo"),
    FullInline("全屏插屏","FullInline"),
    FeedInterstial("信息流","Feed"),
    YX("内部推广","YXInline"),
;

    private String name;

    private String index;

    ADType2(String name, String index) {
        this.name = name;
        this.index = index;
    }

    ADType2() {
    }
    public static void getPerName(){
        for (ADType2 c : ADType2.values()) {
            System.out.println(c.name());
        }

    }
    /**
     * Returns the constant's identifier from name(), not the label field, so getName("Feed") gives
     * FeedInterstial.
     */
    public static String getName(String key){
        for (ADType2 c : ADType2.values()) {
            if (c.getIndex().equals(key)){
                return c.name();
            }
        }
        return null;
    }
    public static ADType2 getByIndex(String index){
        for (ADType2 c : ADType2.values()) {
            if(c.getIndex().equals(index)){
                return c;
            }
        }
        return null;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    /**
     * Setters change the shared constant for every user.
     */
    public void setIndex(String index) {
        this.index = index;
    }
}
