/*
 * An UploadJobService built with false that keeps a failure count in preferences and asks for a
 * retry until the limit is reached.
 */
package com.opera.android.analytics;

import com.opera.android.GeneralPrefs;

import unnamed.UploadJobService;

public class OspSingleUploadService extends UploadJobService {
    public OspSingleUploadService() {
        super(false);
    }

    @Override
    public final synchronized boolean shouldRetry(boolean attemptSucceeded) {
        GeneralPrefs prefs = GeneralPrefs.getInstance(getApplicationContext());
        int retryCount = prefs.preferences.getInt(/* key= */ "oem.osp.retry.count", /* defaultValue= */ 0);

        if (!attemptSucceeded) {
            int maxAttempts = 5;
            if (++retryCount < maxAttempts) {
                GeneralPrefs.Editor editor = prefs.edit();
                editor.editor.putInt(/* key= */ "oem.osp.retry.count", /* value= */ retryCount);
                editor.apply();
                return true;
            }
        }

        GeneralPrefs.Editor editor = prefs.edit();
        editor.editor.remove(/* key= */ "oem.osp.retry.count");
        editor.apply();
        return false;
    }
}
