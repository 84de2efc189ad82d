package com.opera.android.bar;

/**
 * The bar's docked/floating transition. Its animation is driven by a float animator whose value
 * (0 docked, 1 floating) is handed to {@link Animation#setFraction} on every frame
 * (FloatingTopToolbar.FloatingLayout is the animation).
 */
public interface BarTransition {
    interface Animation {
        void setFraction(float fraction);
    }
}
