package com.opera.android.settings;

import static com.opera.android.settings.AdAndTrackerBlockingTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.opera.android.BrowserUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FileStorageSettingsFragment;

/** Settings > File storage (from the main menu's Settings): its download and saved pages folder rows open the system's folder picker. */
@RunWith(RobolectricTestRunner.class)
public class FileStorageFolderRowsTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void bothFolderRowsOpenTheFolderPicker() {
        user.start();
        BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), "Settings"));
        BrowserUser.tap(row(user.shown(unnamed.SettingsNewFragment.class).getView(), "File storage"));
        user.draw();
        for (String folder : new String[] {"Download folder", "Saved pages folder"}) {
            BrowserUser.tap(row(user.shown(FileStorageSettingsFragment.class).getView(), folder));
            Intent picker = shadowOf(user.activity).getNextStartedActivity();
            assertEquals(folder, Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        }
    }
}
