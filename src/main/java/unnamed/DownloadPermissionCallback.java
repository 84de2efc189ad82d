/*
 * Carries a pending page download through a permission request. It supplies the explanation
 * dialogs that PermissionHelper shows. When the permission is granted, it starts the save through
 * OfflinePageSaver.createPageDocument with the stored context, tab, URL, file name and callback.
 * When the permission is denied, it reports -1 straight to that callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.browser.operb.R;
import com.opera.android.BaseBrowserActivity;
import com.opera.android.browser.Tab;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;

public final class DownloadPermissionCallback implements PermissionHelper.PermissionCallback {

    public final OfflinePageSaver downloadManager;
    public final Context context;
    public final Tab tab;
    public final String url;
    public final String fileName;
    public final Callback callback;

    /**
     * The callback is accepted as a BrowserCallbackWrapper but stored as a plain Callback, which
     * is the type onDenied calls through.
     */
    public DownloadPermissionCallback(OfflinePageSaver downloadManager, Context context, Tab tab, String url, String fileName,
                                      BrowserCallbackWrapper callback) {
        this.downloadManager = downloadManager;
        this.context = context;
        this.tab = tab;
        this.url = url;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public PermissionHelper.Rationale createActivityRationale(Activity activity, List permissions) {
        // Activity-path rationale: a titled dialog with the download rationale message; the
        // requested permission list is not used.
        return new PermissionDialog(R.string.download_permission_dialog_rationale_title, activity,
                                    activity.getString(R.string.download_permission_dialog_rationale_message));
    }

    @Override
    public PermissionHelper.Rationale createFragmentRationale(BaseBrowserActivity activity, ArrayList permissions) {
        String appName = activity.getString(R.string.app_name_title);
        // Rationale after a denial: the app's display title is formatted into the denied message.
        return new PermissionDeniedDialog(activity, activity.getString(R.string.download_permission_dialog_denied_message, appName));
    }

    @Override
    public void onGranted() {
        this.downloadManager.createPageDocument(this.context, this.tab, this.url, this.fileName, this.callback);
    }

    @Override
    public void onDenied() {
        // On denial the saver is never called, and the callback gets -1 as its result.
        this.callback.onResult2(-1L);
    }
}
