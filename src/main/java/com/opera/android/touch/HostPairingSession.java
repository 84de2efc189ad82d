/*
 * Runs the host side of a pairing exchange with one peer. The constructor takes a snapshot of the
 * local DeviceState and sends it in a ReadyForPairingRequestMessage. handleMessage then accepts
 * only responses whose in_response_to matches the last recorded request id, and advance compares
 * the two device states to choose a local sign-up, a start-sync-data request, a sign-in task for
 * the peer, or an account comparison. The step field decides which response is accepted next, and
 * pendingCall holds the outstanding cancellable operation. expectingResponse records that the peer
 * waits for a NotifyHostScenarioResultMessage, which notifyResult or succeed send before the
 * session ends.
 */
package com.opera.android.touch;

import J.N;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.opera.api.Callback;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;

import unnamed.AuthService;
import unnamed.Cancellable;
import unnamed.CallbackDispatcher2;
import unnamed.ConcatUtil;
import unnamed.DeferredAction4;
import unnamed.DispatchCallback8;
import unnamed.DispatchCallback;
import unnamed.FlowCallback;
import unnamed.Iterators;
import unnamed.JsonArrayWrapper;
import unnamed.JsonObjectWrapper;
import unnamed.PairingCompletion;
import unnamed.ResultRouter;
import unnamed.SwitchCallback5;
import unnamed.SyncStartTask;

public final class HostPairingSession extends PairingChannel {
    /**
     * Captured once at construction, sent to the peer in the ready request and later compared
     * against the peer's parsed state in advance.
     */
    public final DeviceState localState;
    /**
     * Which response is accepted next: 1 after the ready request, 2 after a start-sync-data
     * request, 3 while a sign-in task runs. notifyResult and succeed reset it to 0, so any
     * response arriving afterwards fails as out of order.
     */
    public int step;
    /**
     * Id of the last sent request still awaiting a reply, or -1 when none. checkResponseId
     * compares incoming in_response_to values against it and resets it on a match.
     */
    public long pendingRequestId;
    /**
     * Set once a ready response arrives, meaning the peer expects a final
     * NotifyHostScenarioResultMessage. It is cleared before that message goes out, so the result
     * is sent at most once.
     */
    public boolean expectingResponse;
    /**
     * The single outstanding send or sign-in operation. unregister cancels it, and notifyResult
     * and succeed cancel it before storing the result message's send in its place.
     */
    public Cancellable pendingCall;

    @Override
    public final void unregister() {
        // The base class removes the channel from the controller's registry. The outstanding
        // operation is then cancelled and dropped.
        super.unregister();
        Cancellable pending = pendingCall;
        if (pending == null) {
            return;
        }
        pending.cancel();
        pendingCall = null;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final void abort() {
        // Goes through fail rather than finish, so a peer already waiting for a result is sent an
        // "Aborted" error_detail before the session ends.
        fail(2, "Aborted");
    }

    public HostPairingSession(SignInManager controller, PairingChannel.MessageSender listener, String peerId,
        PairingCompletion completion) {
        super(controller, listener, peerId, completion);

        // Set before any send so that no incoming response can match until onRequestSent records a
        // real id.
        pendingRequestId = -1;
        localState = buildDeviceState();
        // A null state means buildDeviceState saw a signed-in controller with no user id. Because
        // step and expectingResponse still hold their defaults, fail ends the session at once with
        // 2 and sends nothing.
        if (localState == null) {
            fail(2, "Unable to get device state");
            return;
        }

        step = 1;
        // The send reports the request's id, or null when it could not be sent. onRequestSent
        // turns the null case into finish(2).
        Callback<Long> callback = requestId -> onRequestSent(this, requestId);
        JsonObjectWrapper message = new JsonObjectWrapper();
        message.putObject(deviceStateToJson(localState), "device_state");
        pendingCall = sendMessage(message, callback, "ReadyForPairingRequestMessage");
    }

    /**
     * Used as a completion for a sent message: a null id finishes with 2, otherwise the session
     * unregisters and reports 1 to the completion at most once.
     */
    public static void onResultNotified(HostPairingSession session, Long requestId) {
        session.pendingCall = null;
        if (requestId == null) {
            session.finish(2);
        } else {
            session.unregister();
            PairingCompletion completion = session.completion;
            if (completion != null) {
                session.completion = null;
                completion.onFinished(1);
            }
        }
    }

    public static void onRequestSent(HostPairingSession session, Long requestId) {
        // The send this tracked is over, so pendingCall is cleared. The stored id lets
        // checkResponseId accept the peer's reply.
        session.pendingCall = null;
        if (requestId == null) {
            session.finish(2);
        } else {
            session.pendingRequestId = requestId;
        }
    }

    /**
     * Inverse of deviceStateToJson. It reads oauth2_session_state, which has a required
     * session_state name and an optional user_id, and an optional sync_state holding enabled_types
     * and passphrase_type. An unrecognised name raises JSONException, which handleMessage turns
     * into a failed session.
     */
    public static DeviceState parseDeviceState(JsonObjectWrapper state) throws JSONException {
        JsonObjectWrapper oauth2State = state.getJsonObject("oauth2_session_state");
        String sessionState = oauth2State.getString("session_state");

        // Scans the values from ConcatUtil.values(2) for the one whose stateName equals
        // session_state. sessionState1 stays 0 as the not-found marker.
        int[] states = ConcatUtil.values(2);
        int sessionState1 = 0;
        int c = states.length;
        for (int i = 0; i < c; i += 1) {
            int st = states[i];
            if (ConcatUtil.stateName(st).equals(sessionState)) {
                sessionState1 = st;
                break;
            }
        }

        if (sessionState1 == 0) {
            throw new JSONException("Unknown value for session_state: " +
                oauth2State.getString("session_state"));
        }

        String userId = null;
        boolean nullUserId = oauth2State.isNull("user_id");
        if (!nullUserId) {
            userId = oauth2State.getString("user_id");
        }

        // Without sync_state, types stays null and the passphrase type stays 0. deviceStateToJson
        // treats that same pair as having no sync state.
        HashSet<String> types = null;
        int passphraseType1 = 0;
        boolean nullState = state.isNull("sync_state");

        if (!nullState) {
            JsonObjectWrapper syncState = state.getJsonObject("sync_state");
            types = new HashSet<>();
            JsonArrayWrapper typeArray = syncState.getJsonArray("enabled_types");
            int index = 0;
            for (int size = typeArray.size(); index < size; index += 1) {
                types.add(typeArray.getString(index));
            }

            String passphraseType = syncState.getString("passphrase_type");
            int passphraseType2 = 0;
            int[] passphraseTypes = ConcatUtil.values(2);

            // passphraseType2 is reset to 0 after each mismatch, so it keeps a value only when the
            // loop breaks on a matching name.
            for (int i = 0; i < passphraseTypes.length; i++) {
                int t = passphraseTypes[i];
                passphraseType2 = t;
                if (Iterators.passphraseTypeName(t).equals(passphraseType)) {
                    break;
                }
                passphraseType2 = 0;
            }

            if (passphraseType2 == 0) {
                throw new JSONException("Unknown value for passphrase_type: " +
                    syncState.getString("passphrase_type"));
            }
            passphraseType1 = passphraseType2;
        }
        return new DeviceState(sessionState1, userId, types, passphraseType1);
    }

    @Override
    public final void handleMessage(long reqId, String name, JsonObjectWrapper data)
        throws JSONException {
        boolean check;

        // Each response is first matched against the outstanding request id. A mismatch returns
        // silently, so stale or repeated responses never change the session.
        switch (name) {
            case "ReadyForPairingResponseMessage":
                check = checkResponseId(data);
                if (!check) {
                    return;
                }

                // Set before parsing, so even a malformed ready response makes the failure below
                // notify the peer.
                expectingResponse = true;
                DeviceState localState = this.localState;

                boolean stateMissing = data.isNull("device_state");
                if (!stateMissing) {
                    try {
                        JsonObjectWrapper state = data.getJsonObject("device_state");
                        DeviceState remoteState = parseDeviceState(state);
                        // JSON errors end the session through fail and are rethrown; onMessage
                        // swallows the rethrown exception.
                        advance(localState, remoteState);
                    } catch (JSONException ex) {
                        fail(2, "Invalid message");
                        throw ex;
                    }
                    return;
                }

                // A ready response without device_state makes advance fail with "Other device not
                // ready".
                advance(localState, null);
                break;
            case "SignInToSyncResponseMessage":
                check = checkResponseId(data);
                if (!check) {
                    return;
                }

                try {
                    JsonObjectWrapper errorDetail;
                    // error_detail is parsed before the step check, so a malformed field fails as
                    // an invalid message even when the response is out of order.
                    if (!data.isNull("error_detail")) {
                        errorDetail = data.getJsonObject("error_detail");
                    } else {
                        errorDetail = null;
                    }

                    // A sign-in response is accepted only while the sign-in task that advance
                    // started is running (step 3).
                    if (step != 3) {
                        fail(2, "Message out of order");
                        return;
                    }

                    // A peer-reported error is passed on unchanged in the result message, and the
                    // session ends with 2.
                    if (errorDetail != null) {
                        notifyResult(2, errorDetail);
                        return;
                    }

                    succeed();
                } catch (JSONException ex) {
                        fail(2, "Invalid message");
                        throw ex;
                }
                break;
            case "SpawnStartSyncDataResponseMessage":
                check = checkResponseId(data);
                if (!check) {
                    return;
                }

                try {
                    // Both fields are optional; handleStartSyncResponse decides what their
                    // presence or absence means.
                    JsonObjectWrapper syncData = data.isNull("start_sync_data") ? null :
                        data.getJsonObject("start_sync_data");
                    JsonObjectWrapper error = data.isNull("error_detail") ? null :
                        data.getJsonObject("error_detail");

                    handleStartSyncResponse(syncData, error);
                } catch (JSONException ex) {
                        fail(2, "Invalid message");
                        throw ex;
                }
                return;
            default:
                break;
        }
    }

    public final void notifyResult(int result, JsonObjectWrapper errorDetail) {
        // Resetting step first means any response arriving later fails as out of order. That
        // second failure then finishes directly, because expectingResponse is already false.
        step = 0;

        if (expectingResponse) {
            // The outstanding operation is cancelled before the send, since pendingCall is about
            // to be replaced by the result message.
            Cancellable pending = pendingCall;
            if (pending != null) {
                pending.cancel();
                pendingCall = null;
            }

            expectingResponse = false;
            // Once the peer has the result, the session ends with it; an unsent result ends it
            // with 2.
            Callback<Long> callback = requestId -> {
                pendingCall = null;
                finish(requestId == null ? 2 : result);
            };
            JsonObjectWrapper message = new JsonObjectWrapper();
            message.putObject(errorDetail, "error_detail");
            pendingCall = sendMessage(message, callback, "NotifyHostScenarioResultMessage");
        } else {
            // The peer never answered the ready request, so nobody is waiting for a result and the
            // session ends directly.
            finish(result);
        }
    }

    /**
     * Wraps a local error text as error_detail.error_string, the same object the peer receives in
     * the result message.
     */
    public final void fail(int result, String message) {
        JsonObjectWrapper error = new JsonObjectWrapper();
        error.putObject(message, "error_string");
        notifyResult(result, error);
    }

    /**
     * Chooses the next action from the stateIndex of each device's state. Both 0: a local sign-up
     * and sync start. Local 0 with remote 1: ask the peer for start-sync data (step 2). Local 1
     * with remote 0: start a sign-in task for the peer (step 3). Both 1: succeed only when the
     * user ids match. Every other pair falls through to "Bad logic".
     */
    public final void advance(DeviceState localState, DeviceState remoteState) {
        if (step != 1) {
            fail(2, "Message out of order");
            return;
        }

        if (remoteState == null) {
            fail(2, "Other device not ready");
            return;
        }

        int localState1 = ConcatUtil.stateIndex(localState.state);
        int remoteStateValue = remoteState.state;
        if (localState1 != 0) {
            if (localState1 == 1) {
                int remoteState1 = ConcatUtil.stateIndex(remoteStateValue);
                if (remoteState1 != 0) {
                    if (remoteState1 == 1) {
                        String localUserId = localState.userId;
                        String remoteUserId = remoteState.userId;
                        // A null local user id never matches, so two devices both lacking ids fail
                        // with 3 as different accounts.
                        boolean match = localUserId != null && localUserId.equals(remoteUserId);
                        if (!match) {
                            fail(3, "Devices signed in to different accounts");
                        } else {
                            succeed();
                        }
                        return;
                    }
                } else {
                    // The sign-in task starts working in its constructor and fills in the
                    // CancelableCallback, which is kept as pendingCall so cancelling the session
                    // reaches the task.
                    step = 3;
                    SwitchCallback5 flowCallback =
                        new SwitchCallback5(this, 19);
                    Callback<String> resultCallback =
                        new DispatchCallback8(this, 22);
                    TouchDevices.CancelableCallback<String> pending =
                        new TouchDevices.CancelableCallback<>(null, resultCallback);
                    new SignInTask(peerId, pending, flowCallback);
                    this.pendingCall = pending;
                    return;
                }
            }
        } else {
            int remoteState1 = ConcatUtil.stateIndex(remoteStateValue);
            if (remoteState1 != 0) {
                if (remoteState1 == 1) {
                    step = 2;
                    Callback<Long> callback = requestId -> onRequestSent(this, requestId);
                    pendingCall = sendMessage(new JsonObjectWrapper(), callback,
                        "SpawnStartSyncDataRequestMessage");

                    return;
                }
            } else {
                // Local sign-up path. It reports an error through resultCallback and stores NO_OP
                // as pending when the controller is already signed in, or when no stored device
                // reports itself as current.
                FlowCallback opCallback = new FlowCallback(this, 13);
                Callback<String> resultCallback = new DispatchCallback8(this, 22);
                SignInManager controller = this.controller;

                Cancellable pending;
                if (controller.isSignedIn()) {
                    resultCallback.onResult("Already signed in");
                    pending = TouchDevices.NO_OP;
                } else {
                    TouchDevices.DeviceInfo localDevice = null;

                    List<TouchDevices.DeviceInfo> devices = controller.storage.getDevices();
                    for (TouchDevices.DeviceInfo device: devices) {
                        if (device.isCurrent()) {
                            localDevice = device;
                            break;
                        }
                    }

                    if (localDevice == null) {
                        resultCallback.onResult("Failed to find local device");
                        pending = TouchDevices.NO_OP;
                    } else {
                        // 18 random bytes encode to a 24-character Base64 password (18 / 3 × 4, no
                        // padding). The password is sent in the sign-up request and also handed to
                        // the SyncStartTask.
                        byte[] secret = new byte[18];
                        (new SecureRandom()).nextBytes(secret);
                        String password = Base64.encodeToString(secret, Base64.NO_WRAP);

                        String id = localDevice.getId();
                        TouchDevices.CancelableCallback<String> out =
                            new TouchDevices.CancelableCallback<>(null, resultCallback);
                        String groupId = localDevice.getGroupId();
                        SyncStartTask startTask = new SyncStartTask(controller, password,
                            opCallback, resultCallback, out);
                        DispatchCallback signupCallback = new DispatchCallback(id, 7,
                            resultCallback);
                        AuthService tokenClient = controller.tokenClient;
                        JsonObjectWrapper request = new JsonObjectWrapper();
                        request.putObject(groupId, "group_id");
                        request.putObject(id, "device_id");
                        request.putObject(N.MsWGZerj(), "service");
                        request.putObject(password, "password");
                        // The sign-up request is attached to out, and out becomes pendingCall, so
                        // cancelling the session cancels the request.
                        out.call = new SignupRequest(tokenClient, signupCallback, request, startTask);
                        pending = out;
                    }
                }

                pendingCall = pending;
                return;
            }
        }
        // Reached for any index pair the branches above do not handle, for example local 1 with a
        // remote index above 1.
        fail(2, "Bad logic");
    }

    public final void handleStartSyncResponse(JsonObjectWrapper data, JsonObjectWrapper e)
        throws JSONException {
        // Start-sync data is accepted only after advance has sent its request (step 2).
        if (step != 2) {
            fail(2, "Message out of order");

            return;
        }

        if (e != null) {
            notifyResult(2, e);
            return;
        }

        if (data == null) {
            fail(2, "Empty SpawnStartSyncDataResponseMessage");
            return;
        }

        // credential is optional. When it is absent, parseCredential returns null and signIn
        // receives neither a password nor a token.
        JsonObjectWrapper credential = null;
        if (!data.isNull("credential")) {
            credential = data.getJsonObject("credential");
        }
        AuthCredential auth = parseCredential(credential);
        // display supplies the name passed to signIn and is also given to the DeferredAction4
        // callback.
        AccountInfo display = parseAccountInfo(data);

        pendingCall = controller.signIn(data.getString("auth_token"), display.displayName,
            auth != null ? auth.password : null,
            auth != null ? auth.token : null,
            new DeferredAction4(this, 12,
                display), new ResultRouter(this, 21));
    }

    public final boolean checkResponseId(JsonObjectWrapper message) throws JSONException {
        // in_response_to is a decimal string, the form sendSignInResponse writes. A non-numeric
        // value is rethrown as a JSONException.
        String field = message.getString("in_response_to");
        long responseId;
        try {
            responseId = Long.valueOf(field);
        } catch (NumberFormatException e) {

            throw new JSONException("Bad value for in_response_to: " +
                message.getString("in_response_to"));
        }

        // With pendingRequestId 42, an in_response_to of "42" returns true and resets the id to
        // -1, so a second "42" returns false and is ignored.
        if (responseId != pendingRequestId) {
            return false;
        }
        pendingRequestId = -1;
        return true;
    }

    /**
     * Success counterpart of notifyResult. With a waiting peer it sends a result message whose
     * error_detail is null; otherwise it unregisters and reports 1 to the completion at most once.
     */
    public final void succeed() {
        step = 0;

        if (expectingResponse) {
            Cancellable pending = pendingCall;
            if (pending != null) {
                pending.cancel();
                pendingCall = null;
            }

            expectingResponse = false;
            Callback<Long> callback = new CallbackDispatcher2(this, 27);
            JsonObjectWrapper message = new JsonObjectWrapper();
            message.putObject(null, "error_detail");
            pendingCall = sendMessage(message, callback, "NotifyHostScenarioResultMessage");
         } else {
            unregister();
            PairingCompletion completion = this.completion;
            if (completion != null) {
                this.completion = null;
                completion.onFinished(1);
            }
         }
    }

}
