/*
 * Registers the news push channel on the default Firebase app's own options, so OfaTokenProvider
 * resolves it to the default app, and keeps its preferences under the fixed name "fcm". Each
 * non-empty token is saved as unsent in NewsPushTracker's preferences, and a SendTokenTask is
 * created for it unless one is already marked as sending.
 */
package com.opera.android.firebase;

import com.google.firebase.FirebaseOptions;

import com.google.firebase.FirebaseApp;

import android.text.TextUtils;

import com.opera.android.OperaApplication;

import unnamed.Dispatcher;
import unnamed.NewsPushTracker;

public final class NewsPushChannel extends PushManager.PushChannel
{
    public NewsPushChannel(OperaApplication application, Dispatcher dispatcher)
    {
        super(application, dispatcher, createConfig(), "fcm");
    }

    @Override
    public final void onToken(String senderId, String token, boolean isNewToken)
    {
        super.onToken(senderId, token, isNewToken);

        NewsPushTracker tracker = NewsPushTracker.getInstance(context);
        if (!TextUtils.isEmpty(token))
        {
            tracker.getPrefs().edit().putString("npt_unsent_fcm_token", token).apply();
            String unsentToken = tracker.getPrefs().getString("npt_unsent_fcm_token", null);
            // sendingToken is set before the task is created, so a token arriving meanwhile only
            // overwrites the saved unsent token.
            if (!tracker.sendingToken && !TextUtils.isEmpty(unsentToken))
            {
                tracker.sendingToken = true;
                tracker.new SendTokenTask(tracker.client, unsentToken);
            }
        }
    }

    private static FirebaseOptions createConfig()
    {
        // Uses the default app's options.
        FirebaseApp defaultApp = FirebaseApp.getInstance();
        return defaultApp.getOptions();
    }
}
