package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DnsProvider;
import unnamed.RemoteConfigType;
import unnamed.VpnSettingsFragment;

/** Rows that issue 54 found throwing "Unknown click kind" (file storage's offline pages folder, the VPN page's big switch), tapped as a user does. */
@RunWith(RobolectricTestRunner.class)
public class Issue54ClickKindsTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    private ActivityController<BrowserActivity> controller;
    private BrowserActivity activity;

    private void start() {
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        activity = controller.get();
    }

    private Fragment topPage() {
        java.util.List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }

    private Fragment tap(int rowId) {
        topPage().getView().findViewById(rowId).performClick();
        ShadowLooper.idleMainLooper();
        return topPage();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    @Test
    public void fileStorageOfflinePagesFolderOpensTheFolderPicker() {
        start();
        activity.getService(DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        tap(R.id.settings_file_storage);
        tap(R.id.settings_offline_pages_folder);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
    }

    @Test
    public void vpnPageBigSwitchTurnsTheVpnOnAndOff() throws Exception {
        // Server VPN settings that allow the VPN (bit 1), as the remote config pushes them.
        boolean[] taken = new boolean[1];
        com.opera.android.vpn.VpnSettingsStore.getInstance(RuntimeEnvironment.getApplication()).update(RemoteConfigType.VPN_SETTINGS, 1,
                new com.opera.android.PushedContentHandler.BytesStream(new byte[] {0, 0, 0, 0, 0, 1}), result -> taken[0] = true);
        while (!taken[0]) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        start();
        OperaApplication.fromActivity(activity).getVpnManager().stateUpdater.onLoadStateChanged(true);
        // As the main menu's VPN item asks its navigator (MainMenuCommandRunnable type 0).
        unnamed.BrowserNavigator navigator = new unnamed.BrowserNavigator(null);
        navigator.activity = activity;
        navigator.openFragment(null, VpnSettingsFragment.class);
        ShadowLooper.idleMainLooper();
        VpnSettingsFragment page = (VpnSettingsFragment) topPage();
        com.opera.android.vpn.VpnController vpn = OperaApplication.fromActivity(activity).getVpnManager();
        page.bigSwitchButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(vpn.state.enabled);
        assertEquals(activity.getString(R.string.vpn_status_connecting), page.bigSwitchButton.getContentDescription().toString());
        page.bigSwitchButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(vpn.state.enabled);
    }

    @Test
    public void offlinePageRowMenuCopiesItsAddress() throws Exception {
        start();
        com.opera.android.browser.BrowserTab tab = activity.openNewTab(false, null, false, unnamed.DeepLinkRouter.Typed);
        tab.loadUrl("https://example.com/saved");
        ShadowLooper.idleMainLooper();
        // Saved from the page menu, whose clicks go to the activity's PageActions.
        new com.opera.android.PageMenuController(activity, null, activity.new PageActions(), null, unnamed.AppServices.getAnalytics(), null)
                .onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(R.id.page_menu_share_to_reading_list));
        activity.toolbarActions.openMainMenu(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        // The wallet (ready here) takes the sixth tile; the offline pages tile is the fifth.
        topPage().getView().findViewById(R.id.fifth_tile).performClick();
        android.view.View menuButton = null;
        for (int i = 0; i < 100 && menuButton == null; i++) {
            ShadowLooper.idleMainLooper();
            Fragment page = topPage();
            menuButton = page instanceof unnamed.ReadingListFragment ? page.getView().findViewById(R.id.item_menu) : null;
            Thread.sleep(20);
        }
        menuButton.performClick();
        ShadowLooper.idleMainLooper();
        android.widget.ListView menu = listIn(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView());
        String copy = activity.getString(R.string.ctx_menu_copy_link_address);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            android.view.View item = menu.getAdapter().getView(i, null, menu);
            if (listText(item).contains(copy + "\n")) menu.performItemClick(item, i, menu.getAdapter().getItemId(i));
        }
        ShadowLooper.idleMainLooper();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/saved", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static String listText(android.view.View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof android.widget.TextView) text.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) text.append(listText(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static android.widget.ListView listIn(android.view.View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = listIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
