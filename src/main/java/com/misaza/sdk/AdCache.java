/*
 * Groups items under their position's name as add receives them, appending in call order, and take
 * picks one by index from a position's list.
 */
package com.misaza.sdk;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The items that can be shown, by position, in their slots' order: the order is the priority.
 */
public class AdCache {
    private final HashMap<String, ArrayList<AdItem>> items = new HashMap<>();

    public void add(AdItem item) {
        ArrayList<AdItem> list = items.get(item.position.posName);
        if (list == null) {
            list = new ArrayList<>();
            items.put(item.position.posName, list);
        }
        list.add(item);
    }

    /**
     * The position's item of that priority; when there is none and adjust is true, the position's
     * first item. Null for an unknown position.
     */
    public AdItem take(String name, int priority, boolean adjust) {
        ArrayList<AdItem> list = items.get(name);
        if (list == null) {
            return null;
        }
        // Example: with three items, priority 1 gives the second; priority 5 or -1 falls through
        // to the adjust rule.
        if (priority >= 0 && priority < list.size()) {
            return list.get(priority);
        }
        // A list is created only together with its first item, so get(0) always has an element
        // here.
        return adjust ? list.get(0) : null;
    }
}
