/*
 * Routes download creation events from native code to the app's handlers, with one observer for
 * the regular browser context and one for the private one. Each created download is offered to
 * every registered interceptor, and to the fallback interceptor only when none claims it. The
 * regular observer also holds callbacks keyed by download GUID. startDownload stores one before
 * asking native code to create the download, and when the matching created event arrives, the item
 * is added to the download manager and the callback receives the new entry. Tasks passed to
 * runWhenReady run at once or wait in the regular observer's pending list, depending on its ready
 * flag.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.opera.android.OperaApplication;
import com.opera.android.annotations.WeakOwner;
import com.opera.android.browser.chromium.OperaBrowserContext;
import com.opera.android.downloads.DownloadItem2;
import com.opera.android.downloads.DownloadItem;
import com.opera.android.downloads.DownloadManagerObserver;
import com.opera.android.downloads.DownloadNotifier;
import com.opera.android.downloads.DownloadPauseManager;
import com.opera.android.downloads.DownloadManager2;
import com.opera.api.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class DownloadCoordinator {
    @WeakOwner
    private final PrivateObserver privateObserver;
    @WeakOwner
    private final RegularObserver regularObserver;
    public final Context context;
    /**
     * Interceptors asked in order for each created download; all of them are asked even after one
     * returns true.
     */
    public final ArrayList interceptors = new ArrayList<>();
    /**
     * Fallback used only when no entry in interceptors claims a download; may be null.
     */
    public DownloadInterceptor interceptor;

    public interface DownloadInterceptor {
        boolean intercept(DownloadSource p0, DownloadItem p1, int p2);
    }

    public abstract class BaseDownloadObserver extends DownloadManagerObserver implements DownloadSource {
        public final DownloadCoordinator coordinator = DownloadCoordinator.this;
        public final DownloadPauseManager pauseManager;

        public BaseDownloadObserver(OperaBrowserContext operaBrowserContext) {
            super(operaBrowserContext);
            // The pause manager comes from the native handle of this observer's own browser
            // context.
            this.pauseManager = (DownloadPauseManager) N.M9HCHaTE(operaBrowserContext.nativeHandle);
        }

        @Override
        public void onDownloadCreated(DownloadItem downloadItem, String path, int source, int flags) {
            DownloadCoordinator coordinator = DownloadCoordinator.this;
            int interceptedCount = 0;
            for (DownloadInterceptor downloadInterceptor : (ArrayList<DownloadInterceptor>) coordinator.interceptors) {
                // Example: with two interceptors where only the second returns true, the count
                // ends at 1 and the fallback is skipped.
                if (downloadInterceptor.intercept(this, downloadItem, source)) {
                    interceptedCount++;
                }
            }
            // The fallback interceptor only sees downloads no registered interceptor took.
            if (interceptedCount == 0) {
                DownloadInterceptor fallback = coordinator.interceptor;
                if (fallback != null) {
                    fallback.intercept(this, downloadItem, source);
                }
            }
        }
    }

    public final class RegularObserver extends BaseDownloadObserver {
        public final DownloadManager2 manager;
        public final ArrayList pendingTasks = new ArrayList<>();
        public final HashMap<String, Callback<DownloadItem2>> callbacksById = new HashMap<>();
        /**
         * While false, downloads with no waiting callback go to the interceptors; while true,
         * every created download with a path is added to the manager.
         */
        public boolean ready;

        public RegularObserver(DownloadManager2 repository) {
            super(new OperaBrowserContext(false));
            this.manager = repository;
        }

        @Override
        public final boolean isPrivate() {
            return false;
        }

        @Override
        public final void onDownloadCreated(DownloadItem downloadItem, String path, int source, int flags) {
            // The callback is removed before any check, so the first created event with its GUID
            // consumes it.
            Callback<DownloadItem2> callback = this.callbacksById.remove(downloadItem.getGuid());
            if (callback == null && !this.ready) {
                super.onDownloadCreated(downloadItem, path, source, flags);
                return;
            }
            // With an empty path nothing is added, and a callback already removed above is not
            // invoked.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            // A leading slash marks a plain file path, which becomes a file URI; anything else is
            // parsed as a URI string.
            Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
            DownloadItem2 entry = this.manager.add(this, downloadItem, uri, source, null, true);
            if (callback != null) {
                callback.onResult(entry);
            }
        }
    }

    public DownloadCoordinator(OperaApplication operaApplication, DownloadManager2 repository) {
        this.context = operaApplication;
        RegularObserver observer = new RegularObserver(repository);
        this.regularObserver = observer;
        this.privateObserver = new PrivateObserver();
        // Set before the two tasks below, so runWhenReady puts the repository task in pendingTasks
        // instead of running it.
        observer.ready = true;
        N.MN7xR1SP(new TaskRunnable(observer, 13));
        runWhenReady(new RepositoryTask(repository, 14));
    }

    // Runs the task now, or queues it while the regular observer's flag is set.
    public final void runWhenReady(Runnable runnable) {
        RegularObserver observer = this.regularObserver;
        if (!observer.ready) {
            runnable.run();
        } else {
            observer.pendingTasks.add(runnable);
        }
    }

    public final void startDownload(Uri source, Uri target, String mimeType, String fileName, byte[] data, long j, Callback<DownloadItem2> callback) {
        String guid = N.MraTr5Xy();
        // File targets pass their path to native code; other schemes pass the whole URI string.
        String path = target.getScheme().equals("file") ? target.getPath() : target.toString();
        // Registered before the native call, so the callback is already in the map whenever the
        // matching created event arrives.
        this.regularObserver.callbacksById.put(guid, callback);
        N.MEKma8rK(guid, source.toString(), path, fileName, mimeType, data, j);
        // The notifier is told about the target right after the native request, not when the
        // created event arrives.
        DownloadNotifier.notifyAdded(target, this.context);
    }

    /**
     * Registers a file already written at target (copied from source) as a finished download of
     * the given type and name, as startDownload does; the title is not part of the native record.
     */
    public final void saveFile(Uri source, Uri target, String mimeType, String fileName, byte[] data, String title,
            Callback<DownloadItem2> callback) {
        startDownload(source, target, mimeType, fileName, data, 0L, callback);
    }

    public final class PrivateObserver extends BaseDownloadObserver {
        public PrivateObserver() {
            super(new OperaBrowserContext(true));
        }

        @Override
        public final boolean isPrivate() {
            return true;
        }
    }
}
