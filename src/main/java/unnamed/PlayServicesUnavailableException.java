/*
 * Checked exception carrying an Intent for the caller to start; only the intent is kept, not the
 * error code passed in.
 */
package unnamed;

import android.content.Intent;

/**
 * Exception thrown when play services is unavailable.
 */
public final class PlayServicesUnavailableException extends Exception {
    public final Intent resolutionIntent;

    public PlayServicesUnavailableException(int errorCode, Intent resolutionIntent) {
        super("Google Play Services not available");
        this.resolutionIntent = resolutionIntent;
    }
}
