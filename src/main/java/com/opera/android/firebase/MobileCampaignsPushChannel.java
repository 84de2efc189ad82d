/*
 * Registers the mobile campaigns push channel with options from its string resources and passes
 * new tokens to the ShakeWinFcmRegistrar held by the campaigns source. A token is forwarded only
 * when it is non-empty and differs from the one stored as last sent, so a repeated token causes no
 * work.
 */
package com.opera.android.firebase;

import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.shakewin.ShakeWinFcmRegistrar;

import java.util.Objects;

import unnamed.Dispatcher;
import unnamed.PushConfigs;
import unnamed.ShakeWinSource;

public final class MobileCampaignsPushChannel extends PushManager.PushChannel
{
    public final ShakeWinSource campaignsProvider;

    public MobileCampaignsPushChannel(OperaApplication application,
                                      Dispatcher dispatcher,
                                      ShakeWinSource campaignsProvider)
    {
        super(application, dispatcher, PushConfigs.fromResources(
                application,
                R.string.mobile_campaigns_google_app_id,
                R.string.mobile_campaigns_gcm_defaultSenderId,
                R.string.mobile_campaigns_google_api_key,
                R.string.mobile_campaigns_project_id
        ));

        this.campaignsProvider = campaignsProvider;
    }

    @Override
    public final void onToken(String senderId, String token, boolean isNewToken)
    {
        super.onToken(senderId, token, isNewToken);
        ShakeWinFcmRegistrar shakeWinPushTokenSender = campaignsProvider.tokenSender;
        // An empty or null token, or one equal to last_sent_fcm_token, is ignored.
        if (!TextUtils.isEmpty(token)
                // check that this token is not the one last sent to the server
                && !Objects.equals(token,
                shakeWinPushTokenSender.prefsProvider.get().getString("last_sent_fcm_token", null)))
        {
            // The token is saved as unsent_fcm_token before sendUnsentToken is called, so it is
            // kept in preferences ahead of the send.
            shakeWinPushTokenSender.prefsProvider.get().edit()
                    .putString("unsent_fcm_token", token)
                    .apply();
            shakeWinPushTokenSender.sendUnsentToken();
        }
    }
}
