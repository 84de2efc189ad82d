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

    /** The connect session running now (ConnectUriHandler starts one at a time); null when none. */
    public static SessionController current;

    /**
     * One connect session from a connect link (ConnectUriHandler): the activity, the dispatcher
     * and the sync manager it runs with, the parsed link, the lifecycle it lives in, the receiver
     * of its outcome and its screen side. cancel() ends it (the user's cancel, or a newer link).
     */
    public static final class SessionController {
        public final com.opera.android.BrowserActivity activity;
        public final unnamed.Dispatcher dispatcher;
        public final SyncManager syncManager;
        public final ConnectTarget.Parsed target;
        public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
        public final ResultCallback resultCallback;
        public final SessionListener listener;
        public boolean cancelled;

        public SessionController(com.opera.android.BrowserActivity activity, unnamed.Dispatcher dispatcher,
                SyncManager syncManager, ConnectTarget.Parsed target, androidx.lifecycle.LifecycleOwner lifecycleOwner,
                ResultCallback resultCallback, SessionListener listener) {
            this.activity = activity;
            this.dispatcher = dispatcher;
            this.syncManager = syncManager;
            this.target = target;
            this.lifecycleOwner = lifecycleOwner;
            this.resultCallback = resultCallback;
            this.listener = listener;
        }

        /** Ends the session: it is marked cancelled. */
        public final void cancel() {
            cancelled = true;
        }
    }
}
