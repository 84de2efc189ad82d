package org.chromium.content.browser;

import org.chromium.content_public.browser.WebContents;

import java.util.Map;
import java.util.WeakHashMap;

/** Stands in for the browser engine's gesture listener registry of a web contents; it keeps the listeners. */
public class GestureListenerManagerImpl {
    private static final Map<WebContents, GestureListenerManagerImpl> MANAGERS = new WeakHashMap<>();
    private final org.chromium.base.b<Object> listeners = new org.chromium.base.b<>();

    public GestureListenerManagerImpl(WebContents webContents) {
    }

    public static GestureListenerManagerImpl fromWebContents(WebContents webContents) {
        synchronized (MANAGERS) {
            GestureListenerManagerImpl manager = MANAGERS.get(webContents);
            if (manager == null) {
                manager = new GestureListenerManagerImpl(webContents);
                MANAGERS.put(webContents, manager);
            }
            return manager;
        }
    }

    public static GestureListenerManagerImpl e(WebContents webContents) {
        return fromWebContents(webContents);
    }

    /** Adds a listener. */
    public void b(Object listener) {
        listeners.b(listener);
    }

    /** Removes a listener. */
    public void l(Object listener) {
        listeners.c(listener);
    }
}
