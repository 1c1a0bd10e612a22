package com.misaza.sdk;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the parsed per-channel ad config, keyed by ad_channel, and answers position id lookups.
 */
public class AdConfigManager {
    public ConfigParser parser = new ConfigParser();
    public HashMap<String, PlatformConfig> platformConfigs = new HashMap<>();

    /**
     * Returns false only when an exception escapes the outer block. A failed parser.parse is just
     * logged, and the channel list is still read.
     */
    public boolean parseConfig(JSONObject cfg) {
        try {
            if (!this.parser.parse(cfg)) {
                HeroLog.log("um config error");
            }
            JSONArray jArr2 = cfg.optJSONArray("ad_channel_list");
            if (jArr2 != null) {
                if (jArr2.length() > 0) {
                    int i = 0;
                    while (i < jArr2.length()) {
                        JSONObject j = jArr2.optJSONObject(i);
                        if (j != null) {
                            // A missing ad_channel defaults to "tt". Entries whose channel is
                            // "kong" are skipped entirely.
                            String v = j.optString("ad_channel", "tt");
                            PlatformConfig pc = new PlatformConfig();
                            if (!v.equals("kong")) {
                                boolean succ = false;
                                try {
                                    pc.appId = j.optString("app_id", "");
                                    pc.appKey = j.optString("app_key", "");
                                    JSONArray jArrChannel = j.optJSONArray("pos_list");
                                    if (jArrChannel != null) {
                                        if (jArrChannel.length() > 0) {
                                            for (int ii = 0; ii < jArrChannel.length(); ii++) {
                                                JSONObject jo = jArrChannel.optJSONObject(ii);
                                                if (jo != null) {
                                                    // Keyed by ad type name. A missing type falls back
                                                    // to "RewardedVideo" and a missing pos_id to "123".
                                                    // A later entry with the same type replaces the
                                                    // earlier one.
                                                    pc.posIds.put(jo.optString("ad_type_en_name", "RewardedVideo"), jo.optString("pos_id", "123"));
                                                }
                                            }
                                        }
                                    }
                                    succ = true;
                                } catch (Exception e) {
                                }
                                // The first entry per channel wins and later duplicates are
                                // dropped. If reading an entry throws, it is not stored.
                                if (succ && !this.platformConfigs.containsKey(v)) {
                                    this.platformConfigs.put(v, pc);
                                }
                            }
                        }
                        i++;
                    }
                }
            }
            return true;
        } catch (Exception e2) {
            return false;
        }
    }

    public final PlatformConfig getPlatform(String k) {
        if (!this.platformConfigs.containsKey(k)) {
            HeroLog.log(String.format("%s plat cannot found", new Object[]{k}));
            return null;
        }
        return this.platformConfigs.get(k);
    }

    /**
     * Returns "123" when the channel or the ad type is unknown. getPlatform logs the first case
     * and this method logs the second.
     */
    public String getPosId(String k, String a) {
        PlatformConfig pc = getPlatform(k);
        String result = "123";
        if (pc != null) {
            if (pc.posIds.containsKey(a)) {
                result = pc.posIds.get(a);
            } else {
                HeroLog.log(String.format("get %s pos id error", new Object[]{a}));
            }
        }
        return result;
    }
}
