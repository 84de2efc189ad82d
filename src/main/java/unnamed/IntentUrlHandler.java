/*
 * Opens a URL when executed. A target_url string in the extras takes precedence over the intent's
 * data URI. The router's context and the captured new-window flag are passed along to
 * NotificationBuilder2.openUrl.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.opera.android.IntentRouter;

public final class IntentUrlHandler implements IntentRouter.Action {
    public final IntentRouter activity;
    public final Intent intent;
    public final Bundle extras;
    public final boolean newWindow;

    public IntentUrlHandler(IntentRouter activity, Intent intent, Bundle extras, boolean newWindow) {
        this.activity = activity;
        this.intent = intent;
        this.extras = extras;
        this.newWindow = newWindow;
    }

    @Override
    public final void execute() {
        IntentRouter ioActivity = this.activity;
        // The extras bundle must be non-null, or this lookup throws.
        String targetUrl = this.extras.getString("target_url");
        Uri uri = targetUrl != null ? Uri.parse(targetUrl) : this.intent.getData();
        NotificationBuilder2.openUrl(ioActivity.context, uri, this.newWindow, false);
    }
}
