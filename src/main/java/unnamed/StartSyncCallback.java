/*
 * Answers a start-sync request once the data chunk arrives. It collects the stored passphrase
 * credential, the browser id and account flag when signed in, and the context names when feature 1
 * is on, then builds the sign-in payload. The payload is wrapped with a null error_detail and the
 * request id, and sent through the handler, whose pendingCall tracks the send.
 */
package unnamed;

import J.N;

import com.google.common.collect.Sets;
import com.opera.android.touch.PairingChannel;
import com.opera.android.touch.SignInManager;
import com.opera.android.touch.SyncMessageHandler;
import com.opera.api.Callback;

import java.util.Collections;
import java.util.HashSet;

/**
 * Sends the start sync data in response to a request.
 */
public final class StartSyncCallback implements Callback {

    public final SyncMessageHandler touchHandler;

    public final long responseId;

    public StartSyncCallback(SyncMessageHandler touchHandler, long responseId) {
        this.touchHandler = touchHandler;
        this.responseId = responseId;
    }

    @Override
    public final void onResult2(Object result) {
        String chunk = (String) result;
        SyncMessageHandler handler = touchHandler;
        // Cleared at the start and set again from sendMessage at the end, so pendingCall refers
        // only to the newest message.
        handler.pendingCall = null;
        SignInManager controller = handler.controller;

        PairingChannel.AuthCredential desktopInfo = controller.loadPassphrase();
        boolean hasAccount = controller.isSignedIn();
        AccountManager2 account = controller.accountManager;
        // The browser id is sent only when signed in; otherwise it is null.
        String browserId = hasAccount ? account.getPunId() : null;

        String[] contextNames;
        // With the feature off, an empty set is sent and N.MeEAPUBl is not called.
        if (!FeatureFlags.isEnabled(1)) {
            contextNames = new String[0];
        } else {
            contextNames = N.MeEAPUBl();
        }
        HashSet<String> contextIds = Sets.newHashSetWithExpectedSize(contextNames.length);

        Collections.addAll(contextIds, contextNames);

        // Null when signed out; otherwise it carries account.hasPunAccount().
        Boolean log = controller.isSignedIn()
                ? Boolean.valueOf(account.hasPunAccount()) : null;

        CallbackDispatcher5 responseCallback = new CallbackDispatcher5(handler, 13);
        // A missing passphrase credential is sent as null rather than as an empty object.
        JsonObjectWrapper startSyncData = PairingChannel.buildSignInRequest(
                chunk,
                desktopInfo != null
                        ? PairingChannel.credentialToJson(desktopInfo)
                        : null,
                browserId,
                log,
                contextIds);

        JsonObjectWrapper outerData = new JsonObjectWrapper();
        outerData.putObject(startSyncData, "start_sync_data");
        outerData.putObject(null, "error_detail");
        // The id goes out as its decimal string, so 42 becomes "42".
        outerData.putObject(String.valueOf(responseId), "in_response_to");

        handler.pendingCall = handler.sendMessage(
                outerData, responseCallback, "SpawnStartSyncDataResponseMessage");
    }
}
