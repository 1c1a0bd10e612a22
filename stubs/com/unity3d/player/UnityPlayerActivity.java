/*
 * Stand-in for the Unity engine's host activity, which is not rebuilt here: it only makes the
 * player whose view the game screen shows.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unity's own activity also sets the player as its content view.
        mUnityPlayer = new UnityPlayer(this);
    }
}
