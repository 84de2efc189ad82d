package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * Hands an external link to the app that resolves it: the resolved intent is started from the
 * resolver's context as a new task (ExternalUrlResolver uses it when an activity resolves the
 * intent). A start that fails because the activity went away or is not allowed does nothing.
 */
public final class IntentExternalAction implements ExternalUrlResolver.ExternalAction {
    public final ExternalUrlResolver host;
    public final IntentResolution resolution;

    public IntentExternalAction(ExternalUrlResolver host, IntentResolution resolution) {
        this.host = host;
        this.resolution = resolution;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(resolution.intent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            host.context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
        }
    }
}
