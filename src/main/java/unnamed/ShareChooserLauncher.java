package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.opera.android.ui.UiRequest;

/**
 * Offers an intent (a share or an open) through the system chooser, under title when one is
 * given. Nothing is queued in the app, so show returns no request.
 */
public final class ShareChooserLauncher implements BrowserSheetLauncherBase {
    public final Intent intent;
    public final CharSequence title;

    public ShareChooserLauncher(Intent intent, CharSequence title) {
        this.intent = intent;
        this.title = title;
    }

    @Override
    public UiRequest show(Context context) {
        Intent chooser = Intent.createChooser(intent, title);
        // Started from a context that is not an activity, the chooser needs a task of its own.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
        return null;
    }
}
