package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import com.opera.android.browser.Tab;
import com.opera.api.Callback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the share shortcut for some content: of the targets that can take it (the apps handling
 * its send intent, and the tab's own share actions such as printing), the one the user shared to
 * most. The lookup runs in the background; a new one cancels the one still pending.
 */
public final class ShareHelper2 {
    public final Context context;
    public ShareTask.Handle pendingTask;

    public ShareHelper2(Context context) {
        this.context = context;
    }

    /** The callback gets the shortcut on the main thread, and nothing when no target was used yet. */
    public final void share(SharingWrapper content, Tab tab, Callback<ShareOption> callback) {
        if (pendingTask != null) {
            pendingTask.cancel(false);
            pendingTask = null;
        }
        Intent intent = (Intent) content.delegate;
        // The tab is read here, on the caller's thread.
        List<?> tabActions = PrintableTab.singletonTabList(tab);
        ShareTargetTracker tracker = ShareTargetTracker.get(context);
        ShareTask.Lookup task = new ShareTask.Lookup(() -> {
            Map<String, ShareOption> targets = new LinkedHashMap<>();
            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
                ShareOption option = new ResolveActivityItem(intent, info, tracker);
                targets.put(option.getId(), option);
            }
            if (tabActions != null) {
                for (Object action : tabActions) {
                    ShareOption option = (ShareOption) action;
                    targets.put(option.getId(), option);
                }
            }
            // Only targets used before have a row, so an unused set gives no shortcut.
            List<ShareOption> ranked = tracker.store.queryTargets(targets, "priority DESC", null, false);
            return ranked.isEmpty() ? null : ranked.get(0);
        }, callback);
        pendingTask = task;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    }
}
