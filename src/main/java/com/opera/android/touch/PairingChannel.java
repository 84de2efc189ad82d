/*
 * Base class for one pairing conversation with a peer device, extended by HostPairingSession.
 * Construction registers the channel in the controller's cache under the peer id and creates the
 * controller's shared retry timer if none exists. onMessage drops messages whose sequence number
 * is not above the last one and passes the rest to the subclass's handleMessage. Outgoing data is
 * wrapped as a name/data object, encrypted through TouchDevices storage and sent by its transport.
 * finish unregisters the channel and reports the result to the completion at most once.
 */
package com.opera.android.touch;

import J.N;

import android.os.CancellationSignal;
import android.util.Base64;

import com.google.common.collect.Sets;
import com.opera.android.oauth2.OAuth2Account;
import com.opera.android.sync.SyncStateManager;
import com.opera.api.Callback;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;

import unnamed.Pair4;
import unnamed.Cancellable;
import unnamed.CallbackAdapter7;
import unnamed.ConcatUtil;
import unnamed.DispatchCallback5;
import unnamed.DispatchCallback8;
import unnamed.FeatureFlags;
import unnamed.FlowCallback;
import unnamed.Iterators;
import unnamed.JsonArrayWrapper;
import unnamed.JsonObjectWrapper;
import unnamed.MessageSentCallback;
import unnamed.MessageTransport;
import unnamed.PairingCompletion;
import unnamed.ResponseHandler;
import unnamed.SendFailureCallback;
import unnamed.SendResultCallback;
import unnamed.SignInTokenCallback;

public abstract class PairingChannel
    implements Cancellable, SignInManager.MessageListener {

    public interface MessageSender {
        void sendMessage(String message, ResponseHandler handler);
    }

    /**
     * State of a single device involved in the pairing process.
     */
    public static final class DeviceState {
        /**
         * Looked up by name through ConcatUtil. buildDeviceState uses 1 when there is no user id
         * and 2 when there is one.
         */
        public final int state;
        public final String userId;
        /**
         * Enabled sync types; null when the device carries no sync state.
         */
        public final Set<String> types;
        /**
         * 0 means absent; any other value is written by its Iterators.passphraseTypeName.
         */
        public final int passphraseType;

        public DeviceState(int state, String userId, HashSet<String> types, int passphraseType) {
            this.state = state;
            this.userId = userId;
            this.types = types;
            this.passphraseType = passphraseType;
        }
    }

    /** Account information sent by the other party. */
    public static final class AccountInfo {
        public final String displayName;
        public final boolean anonymous;

        public AccountInfo(String displayName, boolean anonymous) {
            this.displayName = displayName;
            this.anonymous = anonymous;
        }
    }

    /** Authentication credential sent by the other party. */
    public static final class AuthCredential {
        public final String password;
        public final byte[] token;

        /**
         * Only one of password and token is set. credentialToJson writes the other as null, and
         * parseCredential chooses a constructor by whether auth_password is null.
         */
        public AuthCredential(String password) {
            this.password = password;
            token = null;
        }

        public AuthCredential(byte[] token) {
            password = null;
            this.token = token;
        }
    }

    public final SignInManager controller;
    public final MessageSender listener;
    public final String peerId;

    /**
     * Highest sequence number handled so far. It starts at -1, so the first message with any
     * non-negative number is accepted.
     */
    public long lastSequenceNumber;
    /**
     * Cleared before being called, so each channel reports a result at most once.
     */
    public PairingCompletion completion;
    /**
     * Lets unregister do its removal only once, however often it is called.
     */
    public boolean active;

    /**
     * Registers this object with controller.
     */
    public PairingChannel(SignInManager controller, MessageSender listener, String peerId, PairingCompletion completion) {
        this.controller = controller;
        this.listener = listener;
        this.peerId = peerId;
        this.completion = completion;

        lastSequenceNumber = -1;
        active = true;
        // HashMap.put replaces any listener already registered for the same peer id.
        controller.cache.put(peerId, this);

        // One timer is shared by all registered channels; unregistering the last channel cancels
        // it.
        if (controller.retryTimer == null) {
            controller.retryTimer = controller.new SignInTimeout();
        }
    }

    @Override
    public final void onMessage(long sequenceNumber, JsonObjectWrapper message) {
        // For example, after handling sequence number 5, a repeated 5 or a 4 is dropped, while a 6
        // is handled.
        if (sequenceNumber <= lastSequenceNumber) {
            return;
        }
        lastSequenceNumber = sequenceNumber;

        try {
            // JSON errors are swallowed here. HostPairingSession ends itself with fail before
            // rethrowing, so the session is already over when the exception arrives.
            handleMessage(sequenceNumber, message.getString("name"), message.getJsonObject("data"));
        } catch (JSONException e) {
        }
    }

    public void unregister() {
        if (!active) {
            return;
        }

        active = false;
        SignInManager manager = controller;
        HashMap<String, SignInManager.MessageListener> cache1 = manager.cache;
        cache1.remove(peerId);

        // When no channel remains registered, the shared timer and its pending timeout task are
        // cancelled and the timer is cleared, so the next constructor creates a fresh one.
        if (cache1.isEmpty()) {
            SignInManager.SignInTimeout retryTimer2 = manager.retryTimer;
            if (retryTimer2 != null) {
                retryTimer2.timer.cancel();

                Cancellable timeoutTask1 = retryTimer2.timeoutTask;
                if (timeoutTask1 != null) {
                    timeoutTask1.cancel();
                    retryTimer2.timeoutTask = null;
                }

                manager.retryTimer = null;
            }

        }
    }

    /**
     * The default ends with 2 without telling the peer. cancel goes through here, so an override
     * such as HostPairingSession's also applies to cancel.
     */
    public void abort() {
        finish(2);
    }

    @Override
    public final void cancel() {
        abort();
    }

    /**
     * Unregisters first, then clears completion before calling it, so a re-entrant finish cannot
     * report twice.
     */
    public final void finish(int state) {
        unregister();

        if (completion != null) {
            PairingCompletion f = completion;
            completion = null;
            f.onFinished(state);
        }
    }

    public abstract void handleMessage(long seqNr, String name, JsonObjectWrapper data)
        throws JSONException;

    /**
     * A null state gives null. syncState is built only when a types set exists and the passphrase
     * type is nonzero; otherwise sync_state stays null, which parseDeviceState reads back as no
     * sync state.
     */
    public static JsonObjectWrapper deviceStateToJson(DeviceState state) {
        if (state == null) {
            return null;
        }

        JsonObjectWrapper oauth2State = new JsonObjectWrapper();

        oauth2State.putObject(ConcatUtil.stateName(state.state), "session_state");
        oauth2State.putObject(state.userId, "user_id");

        JsonObjectWrapper syncState = null;

        Set<String> types = state.types;
        if (types != null) {
            int passphraseType = state.passphraseType;
            if (passphraseType != 0) {
                syncState = new JsonObjectWrapper();
                JsonArrayWrapper typesJson = new JsonArrayWrapper();
                Iterator any = types.iterator();
                while (any.hasNext()) {
                    typesJson.add((String) any.next());
                }
                syncState.putObject(typesJson, "enabled_types");
                syncState.putObject(Iterators.passphraseTypeName(passphraseType), "passphrase_type");
            }
        }

        JsonObjectWrapper state2 = new JsonObjectWrapper();
        state2.putObject(oauth2State, "oauth2_session_state");
        state2.putObject(syncState, "sync_state");
        return state2;
    }

    /** Returns null when no user id is available but the controller reports being signed in. */
    public final DeviceState buildDeviceState() {
        SignInManager controller1 = controller;
        String userId;
        OAuth2Account account;
        long nativeAccount;
        // A user id is read only when the sync manager reports stopped and an account with a
        // nonzero native pointer exists.
        if (controller1.syncManager.isSyncStopped()
            && (account = controller1.accountManager.mAccount) != null
            && (nativeAccount = account.nativePointer) != 0L) {
            userId = N.MIPULsoq(nativeAccount);
        } else {
            userId = null;
        }

        // With no user id, a signed-in controller yields null, which the HostPairingSession
        // constructor turns into a failure. A signed-out controller yields state 1 with no sync
        // data.
        if (userId == null) {
            if (controller1.isSignedIn()) {
                return null;
            }
            return new DeviceState(1, null, null, 0);
        }

        String[] enabled;
        // Types are gathered only when FeatureFlags reports 1 enabled. Otherwise the set is empty
        // but non-null, so deviceStateToJson still writes sync_state with an empty enabled_types
        // array.
        if (!FeatureFlags.isEnabled(1)) {
            enabled = new String[0];
        } else {
            enabled = N.M1i2Gkbz();
        }
        HashSet<String> types = Sets.newHashSetWithExpectedSize(enabled.length);
        Collections.addAll(types, enabled);
        // The passphrase type is 2 with a custom passphrase and 1 otherwise, never 0, so a state
        // with a user id always serialises its sync_state.
        int passphraseType = SyncStateManager.usesCustomPassphrase() ? 2 : 1;
        return new DeviceState(2, userId, types, passphraseType);
    }

    /**
     * credential must be non-null. The token is Base64 encoded without line breaks, and
     * parseCredential decodes it with Base64.DEFAULT.
     */
    public static JsonObjectWrapper credentialToJson(AuthCredential credential) {
        JsonObjectWrapper wrapper = new JsonObjectWrapper();
        wrapper.putObject(credential.password, "auth_password");
        byte[] token = credential.token;
        String s = null;
        if (token != null) {
            s = Base64.encodeToString(token, Base64.NO_WRAP);
        }
        wrapper.putObject(s, "bootstrap_token");
        return wrapper;
    }

    /**
     * Cases traced: no is_anonymous gives (the hint or "Unknown", true); is_anonymous true gives
     * (null, false); false with no hint gives ("Unknown", true); false with a hint gives (the
     * hint, false).
     */
    public static AccountInfo parseAccountInfo(JsonObjectWrapper data) throws JSONException {
        boolean nullAnonymous = data.isNull("is_anonymous");
        String fallbackName = "Unknown";
        String name = null;
        if (nullAnonymous) {
            if (!data.isNull("display_name_hint")) {
                name = data.getString("display_name_hint");
            }
            return new AccountInfo(name != null ? name : fallbackName, true);
        }
        if (data.getBoolean("is_anonymous")) {
            return new AccountInfo(null, false);
        }
        if (data.isNull("display_name_hint")) {
            return new AccountInfo("Unknown", true);
        }
        String hint = data.getString("display_name_hint");
        return new AccountInfo(hint, false);
    }

    /**
     * A missing credential gives null. A null auth_password selects the bootstrap_token branch,
     * which needs that field to be present.
     */
    public static AuthCredential parseCredential(JsonObjectWrapper credential)
        throws JSONException {
        if (credential == null) {
            return null;
        }
        if (credential.isNull("auth_password")) {
            byte[] token = Base64.decode(credential.getString("bootstrap_token"), Base64.DEFAULT);
            return new AuthCredential(token);
        }

        String pass = credential.getString("auth_password");
        return new AuthCredential(pass);
    }

    /** Wraps data under the given message name and sends it to the peer. */
    public final Cancellable sendMessage(JsonObjectWrapper data, Callback callback, String name) {
        // Each message is an object with name and data, the two fields onMessage reads back on the
        // receiving side.
        JsonObjectWrapper message = new JsonObjectWrapper();
        message.putObject(name, "name");
        message.putObject(data, "data");
        String peerId1 = peerId;
        String text = message.toString();
        SignInManager controller1 = controller;
        MessageSentCallback sentCallback = new MessageSentCallback(controller1, 7, callback);
        TouchDevices storage = controller1.storage;
        int state = storage.getPairingState();
        Cancellable result = TouchDevices.NO_OP;
        // When the pairing state is below 2, or encryption returns null, the callback receives
        // null at once and NO_OP is returned. HostPairingSession's callbacks treat that null as a
        // failed send and finish with 2.
        if (state < 2) {
            sentCallback.onResult(null);
        } else {
            Pair4<String, String> encrypted = storage.encryptWithKey(text, null);
            if (encrypted == null) {
                sentCallback.onResult(null);
            } else {
                MessageTransport transport = storage.transport;
                String first = encrypted.first;
                String second = encrypted.second;
                // The two strings of the encrypted pair go to the transport along with the peer
                // id. Both the success and the failure callback wrap the same sentCallback.
                result = transport.send(new SendResultCallback(0, sentCallback),
                    new SendFailureCallback(2, sentCallback), first, second, peerId1);
            }
        }
        return result;
    }

    public final Cancellable sendSignInResponse(long requestId, JsonObjectWrapper errorDetail,
        Callback<Long> callback) {
        // in_response_to is written as a decimal string, the form checkResponseId parses back.
        JsonObjectWrapper response = new JsonObjectWrapper();
        response.putObject(errorDetail, "error_detail");
        response.putObject(String.valueOf(requestId), "in_response_to");
        return sendMessage(response, callback, "SignInToSyncResponseMessage");
    }

    /** Reports an error and returns a no-op when not signed in. */
    public final Cancellable awaitSignIn(Callback errorCallback, Runnable callback) {
        // When not signed in, the error callback fires synchronously and NO_OP is returned.
        // Otherwise an account refresh starts, and its CancellationSignal is wrapped in the
        // returned Cancellable.
        SignInManager controller1 = controller;
        if (!controller1.isSignedIn()) {
            errorCallback.onResult("Not signed in");
            return TouchDevices.NO_OP;
        }

        CancellationSignal signal = controller1.accountManager.refreshAccount(true, callback,
            errorCallback);
        return new CallbackAdapter7(signal, 23);
    }

    /**
     * Builds a JSON containing auth_token, credential, display_name_hint, is_anonymous and
     * start_types.
     */
    public static JsonObjectWrapper buildSignInRequest(
        String authToken, JsonObjectWrapper credential,
        String displayNameHint, Boolean isAnonymous, HashSet<String> startTypes) {
        JsonObjectWrapper request = new JsonObjectWrapper();
        request.putObject(authToken, "auth_token");
        request.putObject(credential, "credential");
        request.putObject(displayNameHint, "display_name_hint");
        request.putObject(isAnonymous, "is_anonymous");

        // startTypes must be non-null, and the array follows the HashSet's iteration order.
        JsonArrayWrapper wrapper = new JsonArrayWrapper();
        Iterator startTypes1 = startTypes.iterator();
        while (startTypes1.hasNext()) {
            wrapper.add((String) startTypes1.next());
        }

        request.putObject(wrapper, "start_types");
        return request;
    }

    /** Implements the sign-in task for a peer. */
    public final class SignInTask implements ResponseHandler {
        public final String tag;
        public final TouchDevices.CancelableCallback<String> pending;
        public final Callback<String> resultCallback;

        public Callback<JsonObjectWrapper> response;
        public boolean done;

        public SignInTask(String tag, TouchDevices.CancelableCallback<String> pending,
            Callback<String> resultCallback) {
            this.tag = tag;
            this.pending = pending;
            this.resultCallback = resultCallback;
            // Work begins in the constructor, with a null request.
            start(null);
        }

        public final void start(final JsonObjectWrapper request) {
            TouchDevices.CancelableCallback<String> pending1 = pending;

            // A null callback on the shared CancelableCallback makes start return without doing
            // any work.
            if (pending1.callback == null) {
                return;
            }

            final TouchDevices.CancelableCallback<String> call = pending1;

            Cancellable pending2;
            SignInManager controller1 = controller;

            String action = tag;
            final FlowCallback callback =
                new FlowCallback(SignInTask.this, 12);
            Callback<String> error = new DispatchCallback8(SignInTask.this, 21);
            Callback<String> callback1 = new DispatchCallback5(pending1, 17);

            // When not signed in, the error goes to callback1 and NO_OP becomes the call.
            // Otherwise an access token is fetched, and SignInTokenCallback continues with the
            // request, the tag and the callbacks.
            if (!controller1.isSignedIn()) {
                callback1.onResult("Not signed in");
                pending2 = TouchDevices.NO_OP;
            } else {
                TouchDevices.CancelableCallback<String> signInCall =
                    new TouchDevices.CancelableCallback<>(null, callback1);
                SignInTokenCallback opCallback = new SignInTokenCallback(controller1,
                    signInCall, callback1, request,
                    callback, action, error);

                controller1.accountManager.fetchAccessToken(0, opCallback);
                pending2 = signInCall;
            }

            // Storing the inner call on the caller's CancelableCallback lets cancelling the
            // session reach the token fetch.
            call.call = pending2;
        }
    }


}
