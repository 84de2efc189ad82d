/*
 * Handles an action whose "URL" argument uses the intent: scheme. It parses the URL into an Intent
 * and queues its launch from the application context until the activity helper reports an active
 * activity. It returns false for any other scheme or an unparsable URI, and true once the launch
 * is queued.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evlefen.ActionContext;
import com.evlefen.LeanplumActivityHelper;
import com.evlefen.callbacks.ActionCallback;
import com.evlefen.callbacks.PostponableAction;

import java.net.URISyntaxException;

public final class IntentUrlAction extends ActionCallback {
    public final Context appContext;

    public IntentUrlAction(Context context) {
        // Only the application context is kept, so the passed context is not held by this callback
        // or by the queued action.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean onResponse(final ActionContext context) {
        String url = context.stringNamed("URL");
        final Uri uri = Uri.parse(url);
        if (!"intent".equals(uri.getScheme())) {
            return false;
        }

        final Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return false;
        }
        // Started from the application context, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        LeanplumActivityHelper.queueActionUponActive(new PostponableAction() {
            @Override
            public void run() {
                appContext.startActivity(intent);
            }
        });

        return true;
    }
}
