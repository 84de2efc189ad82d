package unnamed;

import android.content.Context;

import com.opera.android.ui.UiRequest;

/** Shows a share or open choice for an intent; the request it queued, if any, is returned. */
public interface BrowserSheetLauncherBase {
    UiRequest show(Context context);
}
