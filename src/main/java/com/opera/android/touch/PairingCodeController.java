/*
 * Produces pairing codes for the pairing sheet and keeps one token request in flight at a time.
 * The constructor registers a state listener on the SyncManager and starts a round at once, and a
 * state change to 0 starts another. Each round cancels timers and the pending call, clears the
 * sheet's error and replaces any token SyncManager had pending. It then builds a random code and
 * either queues the token request or asks for it directly. state 1 marks a round in progress and
 * blocks another start until reset.
 */
package com.opera.android.touch;

import android.os.SystemClock;

import java.security.SecureRandom;

import unnamed.Cancellable;
import unnamed.Dispatcher;
import unnamed.DelayedTask;
import unnamed.TaskExecutor;
import unnamed.TaskRunner2;
import unnamed.TokenCallback;
import unnamed.TokenSupplier;

public final class PairingCodeController {
    public final SyncManager session;
    public final TaskExecutor scheduler;
    public final PairingCodeListener sheetCallback;

    public Cancellable pendingCall;
    /**
     * 0 when idle, 1 once a round has started; reset sets it back to 0.
     */
    public int state;

    /** Fires when the shown code expires: a new code is requested. */
    public final DelayedTask codeSequence = new DelayedTask(new TaskRunner2(this, 3));
    /** Fires when the other device has not verified the code in time: the pairing fails. */
    public final DelayedTask verifySequence = new DelayedTask(() -> {
        reset();
        ((FlowPairFragment) PairingCodeController.this.sheetCallback).showError(3);
    });

    public final TouchDevices.StateListener listener = new TouchDevices.StateListener() {
        @Override
        public final void onStateChanged(int state) {
            // Only state 0 restarts; startAuthentication itself ignores the call while a round
            // runs.
            if (state == 0) {
                PairingCodeController.this.startAuthentication();
            }
        }

        @Override
        public final void onDevicesChanged() {
        }

        @Override
        public final void onTaskAdded() {
        }
    };

    public static enum PairingResult {
        VERIFIED_AND_AUTHENTICATED,
        VERIFICATION_MISSMATCH,
        AUTHENTICATION_FAILURE
    }

    public interface PairingCodeListener extends PairingChannel.MessageSender {
    }

    public PairingCodeController(SyncManager sync, Dispatcher handler,
            PairingCodeListener callback) {
        this.sheetCallback = callback;
        this.session = sync;
        this.scheduler = handler;
        sync.addListener(listener);
        startAuthentication();
    }

    /**
     * Cancels both timers and the pending call and returns to state 0; a second call in a row
     * changes nothing more.
     */
    public final void reset() {
        this.codeSequence.cancel();
        this.verifySequence.cancel();

        if (this.pendingCall != null) {
            this.pendingCall.cancel();
            this.pendingCall = null;
        }

        this.state = 0;
    }

    public final void startAuthentication() {
        // A running round is not restarted; reset has to run first, as it does when verifySequence
        // fires.
        if (state == 1) {
            return;
        }

        reset();

        FlowPairFragment dialogFragment = (FlowPairFragment) sheetCallback;

        // The sheet goes back to pairState 1 with no error text before the request goes out.
        dialogFragment.pairState = 1;
        dialogFragment.errorText = null;
        dialogFragment.refreshViews();

        long startTime = SystemClock.uptimeMillis();
        // TokenCallback receives the uptime at which this round started.
        TokenCallback callback = new TokenCallback(this, startTime);
        SyncManager sync = this.session;

        // An earlier pending token request is completed with null before a new one replaces it.
        if (sync.pendingToken != null) {
            sync.pendingToken.complete(null);
            sync.pendingToken = null;
        }

        // Pairing code: two groups of four characters, each group built from three random bytes.
        byte[] randomBytes = new byte[6];
        new SecureRandom().nextBytes(randomBytes);

        // Each group spreads 24 bits into four 6-bit values, so each lies in 0..63, and 45 is the
        // '-' separator, giving nine characters. Example: bytes 0xFF, 0x00, 0x00 give values 63,
        // 48, 0, 0.
        char[] characters = new char[]{
                SyncManager.toAlphanumeric(randomBytes[0] & (char) 63),
                SyncManager.toAlphanumeric((randomBytes[0] & (char) 192) >> 2
                        | (randomBytes[1] & (char) 15)),
                SyncManager.toAlphanumeric((randomBytes[1] & (char) 240) >> 2
                        | (randomBytes[2] & (char) 3)),
                SyncManager.toAlphanumeric((randomBytes[2] & (char) 252) >> 2),
                45,
                SyncManager.toAlphanumeric(randomBytes[3] & (char) 63),
                SyncManager.toAlphanumeric((randomBytes[3] & (char) 192) >> 2
                        | (randomBytes[4] & (char) 15)),
                SyncManager.toAlphanumeric((randomBytes[4] & (char) 240) >> 2
                        | (randomBytes[5] & (char) 3)),
                SyncManager.toAlphanumeric((randomBytes[5] & (char) 252) >> 2),
        };
        String resultCode = new String(characters);

        TouchDevices.CancelableCallback<SyncManager.Token> pendingToken;
        // While the pairing state is below 1 or a refresh call runs, the request is queued as a
        // DelayedTask and processPending decides when it runs; otherwise it is requested
        // immediately.
        if (sync.getPairingState() < 1 || sync.refreshCall != null) {
            TouchDevices.DelayedTask<SyncManager.Token> delayedTask =
                    new TouchDevices.DelayedTask<>(
                            new TokenSupplier(sync, resultCode, callback, 0), callback);
            sync.pendingToken = delayedTask;
            sync.pending.add(delayedTask);
            sync.processPending();
            pendingToken = sync.pendingToken;
        } else {
            pendingToken = sync.requestToken(callback, resultCode, true);
            sync.pendingToken = pendingToken;
        }

        // pendingCall lets reset cancel this round's token request.
        this.state = 1;
        this.pendingCall = pendingToken;
    }
}
