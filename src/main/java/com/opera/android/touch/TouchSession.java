package com.opera.android.touch;

import android.os.Handler;
import android.os.Looper;

/**
 * A connection session with another device, run on one thread: work for the session is posted to
 * that thread (CallbackAdapter5.onClicked posts the presenter's action).
 */
public final class TouchSession {
    public final Handler handler;

    public TouchSession(Looper looper) {
        this.handler = new Handler(looper);
    }

    public final void post(Runnable task) {
        handler.post(task);
    }
}
