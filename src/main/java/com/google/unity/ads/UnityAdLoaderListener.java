package com.google.unity.ads;

/**
 * Implemented by the game's scripts to hear of a native ad loader.
 */
public interface UnityAdLoaderListener {
}
