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
        // Keeps only the application context, so the action holds no activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean onResponse(final ActionContext context) {
        String url = context.stringNamed("URL");
        final Uri uri = Uri.parse(url);
        // Only intent: URLs are handled; any other scheme returns false.
        if (!"intent".equals(uri.getScheme())) {
            return false;
        }

        try {
            // This only checks the syntax. The activity is started from UriIntentBuilder instead.
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return false;
        }

        // Starting the activity is deferred until one is active.
        LeanplumActivityHelper.queueActionUponActive(new PostponableAction() {
            @Override
            public void run() {
                appContext.startActivity(new UriIntentBuilder(uri).build(appContext));
            }
        });

        return true;
    }
}
