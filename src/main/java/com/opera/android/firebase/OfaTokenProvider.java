package com.opera.android.firebase;

import com.google.firebase.FirebaseOptions;

import com.google.firebase.FirebaseApp;

import unnamed.ActivityWrapper;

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
        FirebaseApp defaultApp = FirebaseApp.getInstance();
        FirebaseOptions defaultConfig = defaultApp.getOptions();
        FirebaseOptions newConfig = channel.config;

        // Equal options mean the channel reuses the default app's existing name, so no second app
        // is initialized for the same options.
        isDefaultApp = defaultConfig.equals(newConfig);
        if (isDefaultApp)
        {
            appId = defaultApp.getName();
        }
        else
        {
            // The returned name is what TokenSync looks up. For example, options whose id is "123"
            // give "ofa-123".
            appId = "ofa-" + newConfig.getGcmSenderId();
            FirebaseApp.initializeApp(channel.context, newConfig, appId);
        }

        return appId;
    }
}
