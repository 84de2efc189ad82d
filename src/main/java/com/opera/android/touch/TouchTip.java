package com.opera.android.touch;

/**
 * The Flow tip's marker values. INIT_MARKER is the marker a tip starts from before any Flow item
 * has been seen (ResultHandler4 reads it as items fetched by id are added).
 */
public final class TouchTip {
    public static final int INIT_MARKER = 0;

    private TouchTip() {
    }
}
