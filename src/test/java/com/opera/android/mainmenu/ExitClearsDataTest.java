package com.opera.android.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;

import androidx.appcompat.app.AlertDialog;
import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.history.HistoryAdapter;
import com.opera.android.settings.cleardata.StorageActivity;

import com.opera.android.custom_views.OperaSwitch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ClearDataOnExitSettingsFragment;
import unnamed.SecuritySettingsFragment;
import unnamed.SettingsNewFragment;

import unnamed.AppServices;

/** The main menu's exit asks first and clears what the user chose to clear on exit; the system's manage-space page. */
@RunWith(RobolectricTestRunner.class)
public class ExitClearsDataTest {
    @Rule public final BrowserUser user = new BrowserUser();

    private static final String PAGE = "https://example.com/visited";

    @Test
    public void exitFromTheMainMenuAsksThenClearsHistoryAndFinishes() {
        BrowserActivity activity = user.start();
        user.type(PAGE);
        assertTrue(countInHistory(activity) > 0);

        BrowserUser.tap(user.openMainMenu().findViewById(R.id.exit_button));
        // The exit dialog (shown while exit_dialog_enabled is on, the default) lists what exit clears.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // History and the cache are cleared on exit by default.
        assertEquals(0, countInHistory(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitWithoutTheDialogExitsAtOnce() {
        BrowserActivity activity = user.start();
        // Settings, Privacy and security, Clear data on exit: its switch, by its words, turns the dialog off.
        BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), "Settings"));
        BrowserUser.tap(BrowserUser.withText(user.shown(SettingsNewFragment.class).getView(), "Privacy and security"));
        BrowserUser.tap(BrowserUser.withText(user.shown(SecuritySettingsFragment.class).getView(), "Clear data on exit"));
        user.draw();
        OperaSwitch dialogSwitch = user.shown(ClearDataOnExitSettingsFragment.class).getView().findViewById(R.id.switch_enable_exit_dialog);
        assertEquals("Clear data on exit", dialogSwitch.caption.getText().toString());
        assertTrue(dialogSwitch.caption.isShown() && dialogSwitch.caption.getWidth() > 0);
        dialogSwitch.performClick();
        assertFalse(OperaApplication.fromContext(activity).getSettingsManager().getBooleanPref("exit_dialog_enabled"));
        activity.getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        ShadowLooper.idleMainLooper();
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.exit_button));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theManageSpaceActivityErasesTheAppsDataOnConfirmation() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        assertEquals(StorageActivity.class.getName(), info.manageSpaceActivityName);
        // As the system's storage page starts it.
        ActivityController<StorageActivity> controller = Robolectric.buildActivity(StorageActivity.class).setup();
        StorageActivity activity = controller.get();
        activity.findViewById(R.id.erase_all_data_button).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        assertTrue(org.robolectric.Shadows.shadowOf(manager).isApplicationUserDataCleared());
        controller.destroy();
    }

    /** The system's storage page (the browser running behind it): its Clear browsing data opens the browser's clear-data page for freeing space. */
    @Test
    public void theManageSpaceActivitysClearButtonOpensTheClearDataPageForSpace() {
        user.start();
        ActivityController<StorageActivity> storage = Robolectric.buildActivity(StorageActivity.class).setup();
        android.view.View page = storage.get().getWindow().getDecorView();
        assertNotNull(BrowserUser.withText(page, "Erase"));
        BrowserUser.tap(BrowserUser.withText(page, "Clear browsing data"));
        android.content.Intent launch = org.robolectric.Shadows.shadowOf(storage.get()).getNextStartedActivity();
        storage.destroy();
        user.started.newIntent(launch);
        ShadowLooper.idleMainLooper();
        unnamed.ClearDataFragment clear = user.shown(unnamed.ClearDataFragment.class);
        user.draw();
        // Open tabs, downloads and saved pages first, open tabs checked.
        assertTrue(clear.findItem2(unnamed.ClearCategory.OpenTabs.class).button.isChecked());
        assertTrue(clear.findItem2(unnamed.ClearCategory.Downloads.class).button.isShown());
        assertFalse(clear.findItem2(unnamed.ClearCategory.BrowsingHistory.class).button.isShown());
    }

    private static int countInHistory(BrowserActivity activity) {
        int count = 0;
        for (Object item : new HistoryAdapter(activity, AppServices.getHistory(), null, null).itemsById.values()) {
            if (((HistoryAdapter.HistoryEntryItem) item).url.equals(PAGE)) {
                count++;
            }
        }
        return count;
    }
}
