package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.firebase.OperaFirebaseMessagingService;
import com.opera.android.firebase.PushManager;

/**
 * Runs on the main thread after a push token change; the kind picks what reacts to it.
 */
public final class TokenRefreshRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TokenRefreshRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17: {
                // Firebase issued a new token: every enabled push channel fetches and reports it
                // again (token task 2).
                OperaFirebaseMessagingService service = (OperaFirebaseMessagingService) target;
                PushManager pushManager = ((OperaApplication) service.getApplicationContext()).getFirebaseTracker();
                for (PushManager.PushChannel channel : pushManager.channels.values()) {
                    if (channel.enabled) {
                        channel.getSyncer().transition(2);
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
