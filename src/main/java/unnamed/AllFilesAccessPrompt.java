package unnamed;

import android.content.Context;

import com.opera.android.GeneralPrefs;
import com.opera.android.downloads.DownloadManager2;
import com.opera.android.utilities.PackageUtils;

/**
 * After an upgrade to API level 30, the downloads keep reaching the files they saved before only
 * with all-files access. current is the prompt now asking for it (null while none is).
 */
public final class AllFilesAccessPrompt {
    public static Request current;

    private AllFilesAccessPrompt() {
    }

    /**
     * Made once the downloads have started (TaskRunnable9 kind 2): when the app already has
     * all-files access, that is recorded ("download.access_after_upgrade.all_access"), so no prompt
     * is needed again.
     */
    public static final class Request {
        public final Context context;
        public final TaskExecutor executor;
        public final DownloadManager2 downloadManager;

        public Request(Context context, TaskExecutor executor, DownloadManager2 downloadManager) {
            this.context = context;
            this.executor = executor;
            this.downloadManager = downloadManager;
            if (PackageUtils.hasAllFilesAccess(context)) {
                GeneralPrefs.Editor editor = GeneralPrefs.get(context).edit();
                editor.editor.putBoolean("download.access_after_upgrade.all_access", true);
                editor.apply();
            }
        }
    }
}
