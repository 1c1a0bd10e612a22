/*
 * Plain holder for one channel's ids; every field starts non-null, and the map starts empty.
 */
package com.misaza.sdk;

import java.util.HashMap;

/**
 * One ad channel's ids: pos ids keyed by ad type.
 */
public class PlatformConfig {
    public String appId = "";
    public String appKey = "";
    public HashMap<String, String> posIds = new HashMap<>();
}
