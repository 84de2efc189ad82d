package com.opera.android.firebase;

import com.google.firebase.FirebaseOptions;

import com.google.firebase.FirebaseApp;

import com.evlefen.LeanplumFirebaseServiceHandler;
import com.opera.android.OperaApplication;

import unnamed.Dispatcher;

public final class LeanplumPushChannel extends PushManager.PushChannel
{
    public final LeanplumFirebaseServiceHandler leanplumHandler = new LeanplumFirebaseServiceHandler();

    public LeanplumPushChannel(OperaApplication application, Dispatcher dispatcher)
    {
        // The preferences name becomes "fcm_" plus the sender id of the options built below.
        super(application, dispatcher, createConfig());
    }

    @Override
    public final void onToken(String senderId, String token, boolean isNewToken)
    {
        super.onToken(senderId, token, isNewToken);

        // Null tokens, as reported after a token delete, are not passed to the handler.
        if (token != null)
        {
            leanplumHandler.onNewToken(token, context);
        }
    }

    private static FirebaseOptions createConfig()
    {
        // Copies the default app's options, replacing only the id used for this channel.
        FirebaseApp defaultApp = FirebaseApp.getInstance();
        FirebaseOptions config = defaultApp.getOptions();

        return new FirebaseOptions.Builder(config).setGcmSenderId("YOUR_LEANPLUM_SENDER_ID").build();
    }
}
