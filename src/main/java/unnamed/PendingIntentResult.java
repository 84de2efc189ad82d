package unnamed;

import android.app.PendingIntent;

/** A task's result that is a pending intent for the caller to start (a sign-in or consent screen). */
public final class PendingIntentResult {
    public final PendingIntent pendingIntent;

    public PendingIntentResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
