package com.opera.android.firebase;

import com.google.firebase.FirebaseOptions;

import com.google.firebase.FirebaseApp;

import com.opera.android.OperaApplication;

import unnamed.Dispatcher;

public final class SyncPushChannel extends PushManager.PushChannel
{
    public SyncPushChannel(OperaApplication application, Dispatcher dispatcher)
    {
        // The options are copied from the default app with the fifth value replaced. The
        // preferences name becomes "fcm_" plus the sender id.
        super(application, dispatcher, createConfig());
    }

    private static FirebaseOptions createConfig()
    {
        // Copies the default app's options, replacing only the id used for this channel.
        FirebaseApp defaultApp = FirebaseApp.getInstance();
        FirebaseOptions config = defaultApp.getOptions();

        return new FirebaseOptions.Builder(config).setGcmSenderId("YOUR_SYNC_SENDER_ID").build();
    }
}
