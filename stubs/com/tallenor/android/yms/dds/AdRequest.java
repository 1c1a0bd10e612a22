/*
 * Stand-in for the ad network's request class, which is not rebuilt here: a plain class that the
 * game's scripts hand over and nothing reads.
 */
package com.tallenor.android.yms.dds;

public class AdRequest {
}
