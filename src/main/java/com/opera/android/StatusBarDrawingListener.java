package com.opera.android;

/** Told (onChange) when a StatusBarDrawingFrameLayout starts or stops painting the status bar. */
public final class StatusBarDrawingListener {
    public final Runnable onChange;

    public StatusBarDrawingListener(Runnable onChange) {
        this.onChange = onChange;
    }
}
