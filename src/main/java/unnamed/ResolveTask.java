package unnamed;

import com.opera.android.browser.ExternalAppHandler;
import com.opera.android.utilities.MainThread;

/**
 * The last step of the active tab's external-app lookup (kind 0): the app found for tabUrl becomes
 * the handler's current app, unless the active tab has moved on meanwhile.
 */
public final class ResolveTask implements Mapper<ExternalAppHandler.ExternalAppInfo, Void> {
    public final ExternalAppHandler owner;
    public final int kind;
    public final String tabUrl;

    public ResolveTask(ExternalAppHandler owner, int kind, String tabUrl) {
        this.owner = owner;
        this.kind = kind;
        this.tabUrl = tabUrl;
    }

    @Override
    public final Void apply(ExternalAppHandler.ExternalAppInfo info) {
        // The handler's state is read and written on the main thread only.
        MainThread.post(() -> {
            if (tabUrl.equals(owner.lastUrl)) {
                owner.pendingRequest = null;
                owner.currentApp.setValue(info);
            }
        });
        return null;
    }
}
