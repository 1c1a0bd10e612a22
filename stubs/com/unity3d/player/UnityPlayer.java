/*
 * Stand-in for the Unity engine's player, which is not rebuilt here: its view is a plain solid
 * colour that holds the game's place on the screen.
 */
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class UnityPlayer {
    private final View view;

    public UnityPlayer(Context context) {
        view = new View(context);
        // Only a fill colour shows here, where Unity renders the game.
        view.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
    }

    public View getView() {
        return view;
    }
}
