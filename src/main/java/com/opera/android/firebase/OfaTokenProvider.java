package com.opera.android.firebase;

import unnamed.ActivityWrapper;
import unnamed.cf3;
import unnamed.nf3;

/*
 * Resolves the name of the Firebase app used by a push channel. The default app is used when the channel's options
 * equal the default app's options; otherwise a separate app named "ofa-" followed by the options' id is initialized.
 */
public final class OfaTokenProvider extends ActivityWrapper
{
    public final PushManager.PushChannel channel;

    public OfaTokenProvider(PushManager.PushChannel pushChannel)
    {
        channel = pushChannel;
    }

    @Override
    public final Object create()
    {
        boolean isDefaultApp;
        String appId;
        cf3 defaultApp = cf3.c();
        defaultApp.a();
        nf3 defaultConfig = defaultApp.c;
        nf3 newConfig = channel.config;

        // Equal options mean the channel reuses the default app's existing name, so no second app
        // is initialized for the same options.
        isDefaultApp = defaultConfig.equals(newConfig);
        if (isDefaultApp)
        {
            defaultApp.a();
            appId = defaultApp.b_3;
        }
        else
        {
            // The returned name is what TokenSync looks up. For example, options whose id is "123"
            // give "ofa-123".
            appId = "ofa-" + newConfig.e;
            cf3.f(channel.context, newConfig, appId);
        }

        return appId;
    }
}
