package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.opera.android.browser.Tab;
import com.opera.android.ui.UiRequest;

/** Hands an intent to the system chooser at once; nothing is queued, so show returns null. */
public final class BrowserLauncher implements BrowserSheetLauncherBase {
    public final Intent intent;
    public final Tab browser;

    public BrowserLauncher(Intent intent, Tab browser) {
        this.intent = intent;
        this.browser = browser;
    }

    @Override
    public UiRequest show(Context context) {
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            // No app takes the intent: there is nothing to show.
        }
        return null;
    }
}
