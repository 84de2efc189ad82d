/*
 * Runs one of four deferred jobs, chosen by kind, using up to three stored objects cast per case.
 * Kind 0 reports a DRM session manager error to a listener, with the dispatcher's window index and
 * media period id. Kind 1 processes a byte payload and reports whether it succeeded. Kind 2 may
 * request an all-files access prompt. Any other kind passes a list and a set to the mail sender.
 * The casts in each case fix which objects its kind must be built with.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.opera.android.GeneralPrefs;
import com.opera.api.Callback;

import java.util.HashSet;
import java.util.List;

public final class TaskRunnable9
    implements Runnable {
    public final    int    kind;
    public final    Object owner;
    public final    Object extra;
    public final    Object text;

    public TaskRunnable9(int kind,
                         Object owner, Object extra, Object text) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.text = text;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object owner = this.owner;
        Object extra = this.extra;
        Object text = this.text;
        switch (kind) {
            case 0: {
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher eventInfo = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) owner;
                com.google.android.exoplayer2.drm.DrmSessionEventListener listener = (com.google.android.exoplayer2.drm.DrmSessionEventListener) extra;
                Exception error = (Exception) text;
                listener.onDrmSessionManagerError(eventInfo.windowIndex, eventInfo.mediaPeriodId, error);
            }
            return;
            case 1: {
                PayloadHandler helper = (PayloadHandler) owner;
                byte[] createParams = (byte[]) extra;
                Callback callback = (Callback) text;
                helper.getClass();
                // Any Throwable from process ends in finish(callback, false), and only a normal
                // return reports true, so finish is called once per run.
                try {
                    helper.process(createParams);
                } catch (Throwable error) {
                    helper.finish(callback, false);
                    return;
                }
                helper.finish(callback, true);
                return;
            }
            case 2: {
                DownloadsInitializer initializer = (DownloadsInitializer) owner;
                Context context = (Context) extra;
                TaskExecutor executor = (TaskExecutor) text;
                initializer.getClass();
                // Does nothing below Android 11 (API R), while a prompt is already current, or
                // when the all-access preference is already true.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    return;
                }
                if (AllFilesAccessPrompt.current != null) {
                    return;
                }
                boolean alreadyGranted = GeneralPrefs.getInstance(context).prefs.getBoolean("download.access_after_upgrade.all_access", false);
                if (!alreadyGranted) {
                    // The prompt request gets the application context rather than the given one,
                    // along with the executor and the initializer's download manager.
                    new AllFilesAccessPrompt.Request(context.getApplicationContext(), executor, initializer.downloadManager);
                }
                return;
            }
            default: {
                MailSender sender = (MailSender) owner;
                HashSet set = (HashSet) extra;
                List list = (List) text;
                // The list is passed first and the set second.
                sender.syncWithSets(list, set);
            }
        }
    }
}
