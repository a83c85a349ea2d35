/*
 * Stand-in for the SpinKit spinner library (com.github.ybq.android.spinkit), which Maven Central does
 * not serve: only what the splash screen calls.
 */
package com.github.ybq.android.spinkit;

/**
 * The spinner shapes, in declaration order.
 */
public enum Style {
    ROTATING_SQUARE,
    PULSING_CIRCLE
}
