// Stand-in for the in-app messaging SDK's Firebase messaging handler: takes a new push token as the
// registration id, unless the app hands tokens on itself (Constants.disableFcmTokenAutoRefresh).
// It keeps the application context it was created with and the data of the pushes handed to it
// (the stand-in draws no notification of its own).
package com.evlefen;

import android.content.Context;

import com.evlefen.internal.Constants;

public class LeanplumFirebaseServiceHandler {
    public void onNewToken(String token, Context context) {
        if (!Constants.disableFcmTokenAutoRefresh) {
            LeanplumPushService.setRegistrationId(token);
        }
    }

    public Context context;
    public final java.util.List<java.util.Map<String, String>> received = new java.util.ArrayList<>();

    public void onCreate(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public void onMessageReceived(com.google.firebase.messaging.RemoteMessage message, Context context) {
        if (this.context == null) {
            onCreate(context);
        }
        if (message != null) {
            synchronized (received) {
                received.add(new java.util.HashMap<>(message.getData()));
            }
        }
    }
}
