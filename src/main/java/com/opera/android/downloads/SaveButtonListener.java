/*
 * Handles throttled clicks on the save button. It first asks the optional condition whether to
 * create duplicates, then commits the download at once when storage access is already granted.
 * Otherwise it asks for write permission and passes the same flag into the request.
 */
package com.opera.android.downloads;

import android.view.View;

import com.opera.android.BrowserActivity2;

import unnamed.DownloadPermissionRequest;
import unnamed.PermissionHelper;
import unnamed.ThrottledClickListener;

public final class SaveButtonListener extends ThrottledClickListener {
    public final SaveSheet sheet;
    public final SaveSheet.OptionCondition callback;

    public SaveButtonListener(SaveSheet sheet, SaveSheet.OptionCondition callback) {
        this.sheet = sheet;
        this.callback = callback;
    }

    @Override
    public final void onThrottledClick(View view) {
        // With no condition the flag is false, and the condition is only evaluated when it is
        // present.
        boolean createDuplicates = this.callback != null && callback.isAvailable();
        BrowserActivity2 browser = sheet.browser;
        if (com.opera.android.utilities.PackageUtils.hasStorageAccess(browser)) {
            sheet.commitDownload(createDuplicates);
        } else {
            // The permission request is given the sheet and the flag, so it can commit the
            // download after the permission is granted.
            PermissionHelper.requestPermission(browser.windowHelper,
                "android.permission.WRITE_EXTERNAL_STORAGE",
                new DownloadPermissionRequest(sheet, createDuplicates));
        }
    }
}
