/*
 * Turns the config JSON into AdItems in two steps: parse reads every position's slots into a
 * private list, and init later copies into HeroAds.adCache only those items whose channel is a key
 * of HeroAds.platforms.
 */
package com.misaza.sdk;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the positions and their slots from the SDK's config.
 */
public class ConfigParser {
    private final ArrayList<AdItem> items = new ArrayList<>();

    /**
     * False when the config has no position.
     */
    public boolean parse(JSONObject cfg) {
        // Cleared first, so a repeated parse replaces rather than adds, even when it then returns
        // false.
        items.clear();
        JSONArray positions = cfg.optJSONArray("ad_pos_list");
        if (positions == null) {
            return false;
        }
        for (int i = 0; i < positions.length(); i++) {
            JSONObject p = positions.optJSONObject(i);
            if (p == null) {
                continue;
            }
            AdItem.Position position = new AdItem.Position(p.optString("pos_name"), p.optString("close_pos_name"));
            JSONArray slots = p.optJSONArray("slot_list");
            for (int j = 0; slots != null && j < slots.length(); j++) {
                JSONObject s = slots.optJSONObject(j);
                if (s != null) {
                    // Defaults for absent keys: count 1, channel "tt", delay 0.
                    items.add(new AdItem(s.optInt("count", 1), position, new AdItem.Slot(
                            s.optString("ad_type_en_name"), s.optString("ad_channel", "tt"), s.optInt("delay_seconds"))));
                }
            }
        }
        // True whenever the array is non-empty, even if every entry was skipped or had no slots:
        // [{}] returns true and adds no item.
        return positions.length() > 0;
    }

    /**
     * Runs once the platforms are up: caches each slot whose channel has a platform.
     */
    public void init(Context ctx) {
        // Appends without clearing the cache, so each call adds the matching items again.
        for (AdItem item : items) {
            if (HeroAds.platforms.containsKey(item.slot.channel)) {
                HeroAds.adCache.add(item);
            }
        }
    }
}
