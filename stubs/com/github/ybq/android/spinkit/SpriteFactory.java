/*
 * Stand-in for the SpinKit spinner library (com.github.ybq.android.spinkit), which Maven Central does
 * not serve: only what the splash screen calls.
 */
package com.github.ybq.android.spinkit;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpriteFactory {

    public static Sprite create(Style style) {
        return new Sprite(style);
    }
}
