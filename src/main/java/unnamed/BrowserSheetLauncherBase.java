package unnamed;

import android.content.Context;

import com.opera.android.ui.QueuedUi;

/** Shows a share or open choice for an intent; the request it queued, if any, is returned. */
public interface BrowserSheetLauncherBase {
    QueuedUi.Request show(Context context);
}
