package com.opera.android.touch;

import unnamed.BiometricChecker;

/**
 * Connecting this device to a desktop session (the connect link's target): the screen side of the
 * exchange and the receiver of its outcome.
 */
public final class TouchSessions {
    /**
     * The screen side of a connect session: it sends the pairing messages (shows the code to
     * send), asks the user to unlock, and hears the code entered or the user's cancel.
     */
    public interface SessionListener extends PairingChannel.MessageSender {
        void onUnlockRequested(BiometricChecker.Listener callback);

        void onCancel();

        void onResult(String code);

        /** Told when the set of sessions changed; listeners without a session list ignore it. */
        default void onSessionsChanged() {
        }

        /** Told of an event of the named session; listeners that show no session events ignore it. */
        default void onSessionEvent(String sessionId, unnamed.SessionEvent event) {
        }
    }

    /** Receives the outcome of a connect session (TouchConnectListener). */
    public interface ResultCallback {
    }
}
