package org.chromium.content.browser;

import android.os.Handler;
import android.os.HandlerThread;

/** Stands in for the browser engine's child process launcher thread. */
public class LauncherThread {
    private static final HandlerThread THREAD = new HandlerThread("Chrome_ProcessLauncherThread");

    static {
        THREAD.start();
    }

    public static final Handler b = new Handler(THREAD.getLooper());
}
