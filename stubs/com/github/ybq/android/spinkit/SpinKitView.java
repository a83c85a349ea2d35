/*
 * Stand-in for the SpinKit spinner library (com.github.ybq.android.spinkit), which Maven Central does
 * not serve: only what the splash screen calls.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * An indeterminate ProgressBar that a layout inflates; its spinner is the Sprite given to
 * setIndeterminateDrawable.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
