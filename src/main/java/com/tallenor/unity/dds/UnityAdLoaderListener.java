package com.tallenor.unity.dds;

/**
 * Implemented by the game's scripts to hear of a native ad loader.
 */
public interface UnityAdLoaderListener {
}
