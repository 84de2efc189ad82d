package com.opera.android.firebase;

import com.opera.android.OperaApplication;

import unnamed.Dispatcher;
import unnamed.cf3;
import unnamed.nf3;

public final class SyncPushChannel extends PushManager.PushChannel
{
    public SyncPushChannel(OperaApplication application, Dispatcher dispatcher)
    {
        // The options are copied from the default app with the fifth value replaced. The
        // preferences name becomes "fcm_" plus config.e.
        super(application, dispatcher, createConfig());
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
                "YOUR_SYNC_SENDER_ID",
                config.f,
                config.g);
    }
}
