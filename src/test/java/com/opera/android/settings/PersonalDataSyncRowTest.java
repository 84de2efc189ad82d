package com.opera.android.settings;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SyncSettingsFragment;

/** The personal data page's sync and backup row opens the sync page through the activity's account and sync entry points. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataSyncRowTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void syncAndBackupRowOpensTheSyncPage() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        topPage(activity).getView().findViewById(R.id.settings_personal_data).performClick();
        ShadowLooper.idleMainLooper();
        topPage(activity).getView().findViewById(R.id.settings_sync_and_backup).performClick();
        ShadowLooper.idleMainLooper();
        Fragment page = topPage(activity);
        assertTrue(page instanceof SyncSettingsFragment);
        assertTrue(((SyncSettingsFragment) page).syncSwitch.isShown());
        controller.destroy();
    }

    private static Fragment topPage(BrowserActivity activity) {
        java.util.List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }
}
