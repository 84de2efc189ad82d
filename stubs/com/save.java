package com;

import android.app.Application;

/**
 * Stand-in for the third-party "save" SDK that the application starts first thing in onCreate.
 * The SDK itself is outside code; this keeps the one call the app makes: it records the
 * application it was started with, once.
 */
public final class save {
    private static Application application;

    private save() {
    }

    public static synchronized void init(Application app) {
        if (application == null) {
            application = app;
        }
    }
}
