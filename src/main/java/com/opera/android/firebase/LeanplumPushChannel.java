package com.opera.android.firebase;

import com.evlefen.LeanplumFirebaseServiceHandler;
import com.opera.android.OperaApplication;

import unnamed.Dispatcher;
import unnamed.cf3;
import unnamed.nf3;

public final class LeanplumPushChannel extends PushManager.PushChannel
{
    public final LeanplumFirebaseServiceHandler leanplumHandler = new LeanplumFirebaseServiceHandler();

    public LeanplumPushChannel(OperaApplication application, Dispatcher dispatcher)
    {
        // The preferences name becomes "fcm_" plus config.e of the options built below.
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

    private static nf3 createConfig()
    {
        // Copies the default app's options, replacing only the id used for this channel.
        cf3 defaultApp = cf3.c();
        defaultApp.a();
        nf3 config = defaultApp.c;

        return new nf3(
                config.b,
                config.a,
                config.c,
                config.d,
                "YOUR_LEANPLUM_SENDER_ID",
                config.f,
                config.g);
    }
}
