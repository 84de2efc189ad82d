/*
 * Handles the host side of a pairing exchange over a PairingChannel by switching on the incoming
 * message type. ReadyForPairingRequestMessage must come first; the other requests are ignored
 * until it has set readyForPairing. While pendingCall holds an outstanding reply or task, every
 * message is ignored. Sign-in data is passed to controller.signIn. Failures end the pairing
 * through finish(2) or through a reply that carries error_string.
 */
package com.opera.android.touch;

import com.opera.android.live_score.DispatchCallback;

import org.json.JSONException;

import unnamed.Cancellable;
import unnamed.Completion;
import unnamed.HandlerCallback;
import unnamed.JsonObjectWrapper;
import unnamed.PairingCompletion;
import unnamed.RunnableTask;
import unnamed.SignInSuccessCallback;
import unnamed.StartSyncCallback;

public final class SyncMessageHandler extends PairingChannel {
    public final Runnable onReady;

    /**
     * Set by the ready request and cleared by the result message. Every other request type is
     * ignored while this is false.
     */
    public boolean readyForPairing;
    /**
     * The outstanding reply or task. While it is non-null all messages are dropped, and unregister
     * cancels it.
     */
    public Cancellable pendingCall;
    /** The pairing session, as ErrorCallback reads it: its timeout is cancelled before a reply. */
    public final Session session = new Session();

    /** The pairing session's timeout: the sign-in manager's retry timer while there is one. */
    public final class Session {
        /**
         * controller.retryTimer is read when this runs, not at construction, so it cancels
         * whichever timer exists then; with no timer it does nothing.
         */
        public final Cancellable timeout = () -> {
            SignInManager.SignInTimeout timer = controller.retryTimer;
            if (timer != null) {
                timer.timer.cancel();
            }
        };
    }

    public SyncMessageHandler(SignInManager credentialsManager,
                              TouchSessions.SessionListener sessions,
                              String peerId, RunnableTask onReady,
                              PairingCompletion onComplete) {
        super(credentialsManager, sessions, peerId, onComplete);
        this.onReady = onReady;
    }

    /** Replies to the request with the message (an error_string), as the sign-in response. */
    public final Cancellable sendReply(long requestId, JsonObjectWrapper message, unnamed.ResultRouter router) {
        return sendSignInResponse(requestId, message, router);
    }

    @Override
    public final void unregister() {
        super.unregister();

        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
    }

    @Override
    public final void handleMessage(long seqnum, String type, JsonObjectWrapper msg) throws JSONException {
        switch (type) {
            case "ReadyForPairingRequestMessage": {
                // A repeated ready request is dropped, so the device state is sent once per
                // pairing.
                if (readyForPairing || pendingCall != null) return; // Already started

                readyForPairing = true;
                DeviceState state = buildDeviceState();
                // putObject takes the value first and the key second; in_response_to carries the
                // request's seqnum as a string.
                pendingCall = sendMessage(
                        new JsonObjectWrapper()
                                .putObject(deviceStateToJson(state), "device_state")
                                .putObject(String.valueOf(seqnum), "in_response_to"),
                        new HandlerCallback(this, 0),
                        "ReadyForPairingResponseMessage"
                );

                // onReady runs as soon as sendMessage returns, not when the reply is acknowledged.
                if (onReady != null) onReady.run();
                break;
            }
            case "SpawnStartSyncDataRequestMessage": {
                if (!readyForPairing || pendingCall != null) return; // Not ready to start

                StartSyncCallback onStart = new StartSyncCallback(this, seqnum);
                DispatchCallback onResult = new DispatchCallback(this, seqnum, 2);
                // pendingCall holds the CancelableCallback that wraps onResult, so unregister
                // cancels that callback. The SignInTask object itself is not kept.
                TouchDevices.CancelableCallback callback = new TouchDevices.CancelableCallback<>(null, onResult);
                new SignInTask(peerId, callback, onStart);
                pendingCall = callback;
                break;
            }
            case "NotifyHostScenarioResultMessage": {
                if (!readyForPairing || pendingCall != null) return; // Not ready to handle this
                // Cleared before the result is handled, so any later request needs a fresh ready
                // message.
                readyForPairing = false;

                try {
                    // Success path: unregister runs first, then completion receives 1. Any
                    // error_detail leads to finish(2).
                    if (msg.isNull("error_detail")) {
                        unregister();
                        // completion is nulled before onFinished(1) so it fires at most once, after
                        // unregister() has already run.
                        PairingCompletion pending = completion;
                        if (pending != null) {
                            completion = null;
                            pending.onFinished(1);
                        }
                    } else {
                        // The value is not used. If reading it throws JSONException, the catch
                        // below gives the same finish(2).
                        msg.getJsonObject("error_detail");
                        finish(2);
                    }
                } catch (JSONException e) {
                    finish(2);
                }
                break;
            }
            case "SignInToSyncRequestMessage": {
                if (!readyForPairing || pendingCall != null) return; // Not ready to handle this

                try {
                    JsonObjectWrapper data = msg.getJsonObject("start_sync_data");
                    // A null credential sends null in both slots. credential.password fills
                    // signIn's groupId argument, which PendingSignIn stores as the passphrase on
                    // success.
                    AuthCredential credential = parseCredential(
                            data.isNull("credential") ? null : data.getJsonObject("credential"));
                    AccountInfo accountInfo = parseAccountInfo(data);

                    // pendingCall holds the returned attempt, so unregister cancels it.
                    pendingCall = controller.signIn(
                            data.getString("auth_token"),
                            accountInfo.displayName,
                            credential != null ? credential.password : null,
                            credential != null ? credential.token : null,
                            new SignInSuccessCallback(this, accountInfo, seqnum),
                            new DispatchCallback(this, seqnum, 2));
                    break;
                } catch (JSONException e) {
                    // Malformed start_sync_data still gets a reply with error_string "Invalid
                    // message". clearAndFail then receives the send result.
                    pendingCall = sendSignInResponse(seqnum,
                            new JsonObjectWrapper().putObject("Invalid message", "error_string"),
                            sent -> clearAndFail(this, sent));
                }
                break;
            }
        }
    }

    /**
     * Frees the slot so later messages are handled. A null sequence also ends the pairing with
     * finish(2), while a non-null one leaves it open.
     */
    public static void clearAndFail(SyncMessageHandler handler, Long sequence) {
        handler.pendingCall = null;
        if (sequence == null) {
            handler.finish(2);
        }
    }
}
