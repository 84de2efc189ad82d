package com.opera.android.settings;

import android.content.ContentResolver;

import unnamed.Dispatcher2;

/**
 * The device's system settings as the browser engine reads them: handed to native code at start
 * (LibraryBootstrap), which reads them through the content resolver on the given dispatcher.
 */
public final class SystemSettings {
    public final ContentResolver resolver;
    public final Dispatcher2 dispatcher;

    public SystemSettings(ContentResolver resolver, Dispatcher2 dispatcher) {
        this.resolver = resolver;
        this.dispatcher = dispatcher;
    }
}
