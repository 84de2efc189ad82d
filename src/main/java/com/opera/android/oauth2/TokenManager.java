package com.opera.android.oauth2;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The OAuth2 token manager: its token tasks run one after another on its own worker thread.
 */
public final class TokenManager {
    public final Handler worker;

    public TokenManager() {
        HandlerThread thread = new HandlerThread("TokenManager");
        thread.start();
        this.worker = new Handler(thread.getLooper());
    }
}
