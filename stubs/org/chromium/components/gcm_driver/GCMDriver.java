package org.chromium.components.gcm_driver;

import J.N;

import unnamed.PushMessage;

/**
 * Stands in for the browser engine's push message driver: a push message is handed to the engine,
 * which delivers it to the push subscription (app id) it is for.
 */
public class GCMDriver {
    public static void a(Object message) {
        PushMessage push = (PushMessage) message;
        N.gcmDriverOnMessageReceived(push.appId, push.senderId, push.collapseKey, push.rawData,
                push.dataKeysAndValues);
    }
}
