/*
 * Supplies the device's download directory as this wrapper's value, by returning
 * FileUtils.getDownloadDirectory() from create.
 */
package com.opera.android.settings;

import unnamed.ActivityWrapper;
import unnamed.FileUtils;

/** Provides download directory */
public final class DirectoryProvider extends ActivityWrapper {
    @Override
    public final Object create() {
        return FileUtils.getDownloadDirectory();
    }
}
