/*
 * Registers the Flow push channel with Firebase options from the flow string resources and hands
 * each token to the SyncManager. The token is stored in SyncManager.pushKey. If the device is
 * paired and no register or refresh call is in flight, the token, an "OFA/" version string and the
 * client capabilities are compared with the values last stored in preferences, and
 * api.updateDevice runs only when they differ. If the device is not yet paired but work is
 * pending, a token starts device registration instead.
 */
package com.opera.android.firebase;

import android.content.SharedPreferences;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.touch.SyncManager;
import com.opera.android.utilities.PackageUtils;

import java.util.Collections;
import java.util.HashSet;

import unnamed.Dispatcher;
import unnamed.PrefsUtil;
import unnamed.Provider4;
import unnamed.PushConfigs;
import unnamed.TouchCallback;

public final class FlowPushChannel extends PushManager.PushChannel
{
    /**
     * Supplies the SyncManager on each token; its pushKey, call fields and preferences are read
     * and written here.
     */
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
        manager.pushKey = token;
        // The registration is updated only when the device is registered and neither the
        // registration nor a resync is in flight. Otherwise the token just waits in pushKey.
        if (manager.getPairingState() >= 1 && manager.registerCall == null &&
                manager.refreshCall == null)
        {
            if (manager.pushKey == null)
            {
                // Without a token nothing can be sent; the stored one is dropped, so the next
                // token is sent whatever it is.
                manager.prefs.get().edit().remove("device_notification_token").apply();
            }
            else
            {
                // The version sent is "OFA/" plus the package version name, so a version name of
                // 1.2 gives "OFA/1.2"; an update is also sent when only this string changes.
                String version = "OFA/" + PackageUtils.getVersionName(manager.appContext);
                final com.google.common.collect.ImmutableSet<String> expectedCapabilities = manager.getClientInfo();
                String pushToken = manager.pushKey;
                SharedPreferences prefs = manager.prefs.get();

                // Counts as unchanged only if all three values match; capabilities are compared as
                // sets, against an empty set when none were stored.
                boolean unmodified =
                        pushToken.equals(prefs.getString("device_notification_token", null))
                                && version.equals(prefs.getString("device_version_token", null))
                                && expectedCapabilities.equals(
                                PrefsUtil.getStringSet(prefs, "device_capabilities",
                                        Collections.emptySet()));

                if (!unmodified)
                {
                    // Holding the call in registerCall stops later tokens from starting a second
                    // update until the success callback clears it.
                    manager.registerCall = manager.api.updateDevice(version,
                            manager.encryptForServer(pushToken), expectedCapabilities,
                            () -> {
                                manager.registerCall = null;
                                // The sent values are written only on success, so after a failed
                                // update a later token is still compared against the old values.
                                prefs.edit().putString("device_notification_token", pushToken)
                                        .putString("device_version_token", version)
                                        .putStringSet("device_capabilities", new HashSet<>(expectedCapabilities))
                                        .apply();
                            },
                            new TouchCallback(manager, 1));
                }
            }
        }

        // Runs whether or not an update was attempted above.
        if (manager.pushKey != null)
        {
            // An unregistered device registers once a token exists and work waits for it.
            if (manager.getPairingState() < 1 && !manager.pending.isEmpty())
            {
                manager.registerDevice();
            }
        }

    }
}
