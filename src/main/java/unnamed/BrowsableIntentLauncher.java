/*
 * Deferred action that opens a URL in the package named by an intent resolution. It starts the app
 * as a new task with the BROWSABLE category through the resolver's context.
 */
package unnamed;

import android.content.Intent;

public final class BrowsableIntentLauncher implements ExternalUrlResolver.ExternalAction {

    public final ExternalUrlResolver host;
    public final IntentResolution data;
    public final String url;

    public BrowsableIntentLauncher(ExternalUrlResolver host, IntentResolution data, String url) {
        this.host = host;
        this.data = data;
        this.url = url;
    }

    @Override
    public void run() {
        ExternalUrlResolver host = this.host;
        // The resolution's package is read when run.
        String data = this.data.packageName;
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an activity.
        ObjectUtils.startIntentActivity(host.context, data, url, Intent.FLAG_ACTIVITY_NEW_TASK, new String[]{"android.intent.category.BROWSABLE"});
    }
}
