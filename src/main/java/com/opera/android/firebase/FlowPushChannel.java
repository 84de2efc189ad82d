package com.opera.android.firebase;

import android.content.SharedPreferences;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.touch.FlowRequests;
import com.opera.android.touch.HttpJsonTask;
import com.opera.android.touch.SyncManager;
import com.opera.android.utilities.PackageUtils;

import java.util.Collections;

import unnamed.DeviceTokenCallback;
import unnamed.Dispatcher;
import unnamed.LazyValue;
import unnamed.LoadListener;
import unnamed.PrefsUtil;
import unnamed.Provider4;
import unnamed.PushConfigs;
import unnamed.RegisterDeviceRequest;

/**
 * A channel with its own options from the flow_* resources. It forwards each token to SyncManager.
 */
public final class FlowPushChannel extends PushManager.PushChannel
{
    public final Provider4<SyncManager> settingsProvider;

    public FlowPushChannel(OperaApplication application, Dispatcher dispatcher, Provider4<SyncManager> flowProvider)
    {
        super(application, dispatcher, PushConfigs.fromResources(
                application,
                R.string.flow_google_app_id,
                R.string.flow_gcm_defaultSenderId,
                R.string.flow_google_api_key,
                R.string.flow_project_id
        ));
        settingsProvider = flowProvider;
    }

    @Override
    public final void onToken(String senderId, String token, boolean isNewToken)
    {
        super.onToken(senderId, token, isNewToken);

        SyncManager manager = settingsProvider.get();
        // The token is stored even when null, so the checks below see a cleared token.
        manager.pushToken = token;
        // Registration is attempted only when state is at least 1 and neither request slot is in
        // use. Otherwise the token just waits in pushToken.
        if (manager.getState() >= 1 && manager.pendingRequest == null &&
                manager.secondaryRequest == null)
        {
            if (manager.pushToken == null)
            {
                manager.onTokenCleared();
            }
            else
            {
                // The version name is part of the compared value, so a new app version alone
                // causes re-registration.
                String deviceId = "OFA/" + PackageUtils.getVersionName(manager.appContext);
                final com.google.common.collect.ImmutableSet expectedCapabilities = manager.getCapabilities();
                String pushToken = manager.pushToken;
                LazyValue<SharedPreferences> prefsProvider = manager.prefsProvider;

                // Registration is skipped only when the token, the version string and the
                // capabilities all equal the stored ones.
                boolean unmodified =
                        pushToken.equals(prefsProvider.get().getString("device_notification_token", null))
                                && deviceId.equals(prefsProvider.get().getString("device_version_token", null))
                                && expectedCapabilities.equals(
                                PrefsUtil.getStringSet(prefsProvider.get(), "device_capabilities",
                                        Collections.emptySet()));

                if (!unmodified)
                {
                    String pushUrlSuffix = manager.prepareToken(pushToken);
                    DeviceTokenCallback updateCallback =
                            new DeviceTokenCallback(manager, pushToken, deviceId, expectedCapabilities, 1);
                    LoadListener loadListener = new LoadListener(manager, 5);

                    FlowRequests flowRequests = manager.flowRequests;
                    RegisterDeviceRequest requestTask = new RegisterDeviceRequest(flowRequests, deviceId,
                            pushUrlSuffix, expectedCapabilities, updateCallback, loadListener);
                    manager.pendingRequest = HttpJsonTask.start(requestTask, loadListener);
                }
            }
        }

        if (manager.pushToken != null)
        {
            // Queued items are sent only while a token exists and state is below 1.
            if (manager.getState() < 1 && !manager.pending.isEmpty())
            {
                manager.sendPending();
            }
        }

    }
}
