/*
 * Parses ad configuration JSON into a map of PlatformConfig keyed by channel, and answers
 * position-id lookups from that map. parseConfig first hands the whole object to ConfigParser,
 * then walks ad_channel_list. Each entry yields an app id, an app key and a map from ad type name
 * to pos_id. getPosId goes through getPlatform and returns "123" when the channel or ad type is
 * unknown.
 */
package com.misaza.sdk;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigManager {
    public ConfigParser parser = new ConfigParser();
    /**
     * Keyed by ad_channel and filled only by parseConfig. getPlatform reads it, and
     * PlatformInitTask builds one platform per key.
     */
    public HashMap<String, PlatformConfig> platformConfigs = new HashMap<>();

    public boolean parseConfig(JSONObject cfg) {
        try {
            // A false result is only logged. The channel list is still parsed, and true can still
            // be returned.
            if (!this.parser.parse(cfg)) {
                HeroLog.log("um config error");
            }
            JSONArray channels = cfg.optJSONArray("ad_channel_list");
            if (channels != null) {
                if (channels.length() > 0) {
                    int i = 0;
                    while (i < channels.length()) {
                        JSONObject j = channels.optJSONObject(i);
                        if (j != null) {
                            // A missing ad_channel defaults to "tt", and the channel "kong" is
                            // skipped entirely.
                            String channel = j.optString("ad_channel", "tt");
                            PlatformConfig pc = new PlatformConfig();
                            if (!channel.equals("kong")) {
                                boolean succ = false;
                                try {
                                    pc.appId = j.optString("app_id", "");
                                    pc.appKey = j.optString("app_key", "");
                                    JSONArray posList = j.optJSONArray("pos_list");
                                    if (posList != null) {
                                        if (posList.length() > 0) {
                                            for (int ii = 0; ii < posList.length(); ii++) {
                                                JSONObject jo = posList.optJSONObject(ii);
                                                if (jo != null) {
                                                    // A later entry with the same ad type replaces the
                                                    // earlier one. Missing fields become "RewardedVideo"
                                                    // and "123".
                                                    pc.posIds.put(jo.optString("ad_type_en_name", "RewardedVideo"), jo.optString("pos_id", "123"));
                                                }
                                            }
                                        }
                                    }
                                    succ = true;
                                } catch (Exception e) {
                                }
                                // The first definition of a channel wins. A repeated channel is
                                // ignored, and so is any channel already stored by an earlier
                                // parseConfig call.
                                if (succ && !this.platformConfigs.containsKey(channel)) {
                                    this.platformConfigs.put(channel, pc);
                                }
                            }
                        }
                        i++;
                    }
                }
            }
            return true;
        } catch (Exception e2) {
            // false comes only from an exception outside the per-channel try, such as a null cfg.
            return false;
        }
    }

    public final PlatformConfig getPlatform(String channel) {
        if (!this.platformConfigs.containsKey(channel)) {
            HeroLog.log(String.format("%s plat cannot found", channel));
            return null;
        }
        return this.platformConfigs.get(channel);
    }

    public String getPosId(String channel, String adType) {
        PlatformConfig pc = getPlatform(channel);
        String result = "123";
        if (pc != null) {
            if (pc.posIds.containsKey(adType)) {
                result = pc.posIds.get(adType);
            } else {
                HeroLog.log(String.format("get %s pos id error", adType));
            }
        }
        return result;
    }
}
