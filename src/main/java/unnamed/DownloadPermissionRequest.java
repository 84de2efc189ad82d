/*
 * Handles the storage permission check for a pending download. It builds a rationale dialog from
 * the rationale title and message, and a denied dialog for the fragment path. Only a grant commits
 * the save sheet's download with the stored shouldSave flag; a denial leaves it uncommitted.
 */
package unnamed;

import android.app.Activity;

import com.browser.operb.R;
import com.opera.android.BaseBrowserActivity;
import com.opera.android.downloads.SaveSheet;

import java.util.ArrayList;
import java.util.List;

public final class DownloadPermissionRequest implements PermissionHelper.PermissionCallback {

  public final SaveSheet saveSheet;
  public final boolean shouldSave;

  public DownloadPermissionRequest(SaveSheet saveSheet, boolean shouldSave) {
    this.saveSheet = saveSheet;
    this.shouldSave = shouldSave;
  }

  @Override
  public final PermissionHelper.Rationale createActivityRationale(Activity activity, List missingPermissions) {
    return new PermissionDialog(
        R.string.download_permission_dialog_rationale_title,
        activity,
        activity.getString(R.string.download_permission_dialog_rationale_message));
  }

  @Override
  public final PermissionHelper.Rationale createFragmentRationale(
      BaseBrowserActivity activity, ArrayList missingPermissions) {
    // The app title is formatted into the denied message so the text names the app.
    String appName = activity.getString(R.string.app_name_title);
    return new PermissionDeniedDialog(
        activity, activity.getString(R.string.download_permission_dialog_denied_message, appName));
  }

  @Override
  public final void onDenied() {}

  @Override
  public final void onGranted() {
    saveSheet.commitDownload(shouldSave);
  }
}
