/*
 * Carries out the browser's settings actions for one activity: opening settings pages, option
 * pickers, dialogs, sheets, system settings screens and web pages. Pages that take a backStack
 * argument go through startFragment, which builds one FragmentRequest with highlight arguments and
 * shows it on the activity. Pickers and dialogs are queued on queues from the UI request
 * coordinator, fetched through uiProvider on each call. Web pages are posted as browser navigation
 * requests. Several interface methods used by the menu and by site settings just forward to
 * another method here.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.browser.operb.R;
import com.opera.android.BaseWidgetProvider;
import com.opera.android.BrowserActivity2;
import com.opera.android.BrowserAppWidget;
import com.opera.android.FragmentRequest;
import com.opera.android.FullscreenWebActivity;
import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.ExternalAppHandler;
import com.opera.android.settings.AboutOperaFragment;
import com.opera.android.settings.DataCollectionSettingsFragment;
import com.opera.android.settings.OptionPickerFragment;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.StatusButton;
import com.opera.android.ui.RequestQueue;
import com.opera.android.ui.SheetQueue;
import com.opera.android.ui.UiDialogFragment;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.utilities.PackageUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class SettingsActions implements DnsProvider, ClearDataProvider, BrowserService, TaskExecutor2, MenuFeature {
    public final BrowserActivity2 activity;

    /**
     * The constructor only stores these providers; get is called on each use, not at construction.
     */
    public final Provider4<UiRequestCoordinator> uiProvider;
    public final Provider4<WindowUrlGuide2> dataProvider;
    public final Provider4<ExternalAppHandler> browserProvider;



    public SettingsActions(BrowserActivity2 activity, Provider4<UiRequestCoordinator> uiSupplier,
                            BrowserSupplier browserSupplier, BrowserSupplier2 browserSupplier2) {
        this.activity = activity;
        this.uiProvider = uiSupplier;
        this.dataProvider = browserSupplier;
        this.browserProvider = browserSupplier2;
    }

    @Override
    public final void openPersonalData(int... backStack) {
        startFragment(PersonalDataSettingsFragment.class, backStack);
    }

    @Override
    public final void openUserAgent() {
        // The option picker is keyed by a preference name, here user_agent, and titled with the
        // button's string. openAcceptCookies and openTabDisposition follow the same pattern with
        // their own keys.
        this.uiProvider.get().dialogQueue.enqueue(OptionPickerFragment.newInstance("user_agent", this.activity.getString(R.string.settings_user_agent_button)));
    }

    @Override
    public final void openDataCollection(int... backStack) {
        startFragment(DataCollectionSettingsFragment.class, backStack);
    }

    @Override
    public final void openSpeedDial(int... backStack) {
        startFragment(SpeedDialSettingsFragment.class, backStack);
    }

    @Override
    public final void openSearchSettings(int... backStack) {
        startFragment(SearchSettingsFragment.class, backStack);
    }

    @Override
    public final void pinBrowserWidget() {
        int appWidgetId = BrowserAppWidget.defaultValue;
        Context context = this.activity.getApplicationContext();
        BaseWidgetProvider.PinWidgetHelper.requestPinWidget(context, BrowserAppWidget.class, R.layout.widget_browser, R.layout.widget_browser_preview);
    }

    @Override
    public final void openAboutOpera(int... backStack) {
        startFragment(AboutOperaFragment.class, backStack);
    }

    @Override
    public final void openAcceptCookies() {
        this.uiProvider.get().dialogQueue.enqueue(OptionPickerFragment.newInstance("accept_cookies", this.activity.getString(R.string.cookies_title)));
    }

    @Override
    public final void openDefaultBrowserSettings() {
        // Opens the system default-apps screen as a new activity started from this one.
        this.activity.startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS));
    }

    @Override
    public final void openLinkTarget(LinkTarget target) {
        ExternalAppHandler browserController = this.browserProvider.get();
        // Resolution is asynchronous, so this method returns before it finishes. The callback
        // receives the target, the value 2 and this object.
        SwitchCallback3 resolveCallback = new SwitchCallback3(target, 2, this);
        browserController.resolveAsync(target.url, resolveCallback);
    }

    @Override
    public final void pickToolbarHideMode(SettingsManager.ToolbarHideMode currentValue, ToolbarDispositionListener listener, boolean onlyShowOnTop) {
        RequestQueue requestQueue = this.uiProvider.get().dialogQueue;
        String string = this.activity.getString(R.string.settings_hide_toolbars);

        // The options and title are wrapped in a MenuController, adapted to a dialog request and
        // queued, so the dialog shows when the dialog queue reaches it. pickAddressBarPosition
        // does the same with address bar options.
        ToolbarHideOptions options = new ToolbarHideOptions(currentValue, listener, onlyShowOnTop);

        requestQueue.enqueue(new UiDialogFragment.DialogRequestAdapter(new MenuController(options, string)));
    }

    @Override
    public final void openSearch() {
        FragmentRequest.forClass(SettingsSearchFragment.class).showOn(this.activity);
    }

    @Override
    public final void sendBugReport() {
        BrowserActivity2 activity = this.activity;
        Iterator versionParts = StringUtils.split(PackageUtils.getVersionName(activity), new String[] { "." }, 0, 6).iterator();
        RemoteConfigs.RemoteConfigSnapshot configSnapshot = RemoteConfigs.getConfigs(activity).getSnapshot();

        // When remote config entry 35 is present, it supplies the base URL. Otherwise a fixed
        // https address with the wizard path is used.
        RemoteConfigs.RemoteConfigSnapshot.RemoteConfigEntry entry = configSnapshot.getEntry(35);

        Uri.Builder builder = entry != null
                ? Uri.parse(entry.value).buildUpon()
                : new Uri.Builder().scheme("https").authority("bugtracker.example").encodedPath("/wizard/mobile");

        builder.appendQueryParameter("pl", "Android")
                .appendQueryParameter("v", versionParts.next() + "." + versionParts.next())
                .appendQueryParameter("build", versionParts.next() + "." + versionParts.next())
                .appendQueryParameter("mo", Build.MODEL);

        SharedPreferences ctx = CrashCounter.getPrefs();
        String installationId;
        // The check and the creation run under one lock, so other code holding CrashCounter.lock
        // cannot run between finding no id and creating one. A missing or empty id both lead to
        // creation.
        synchronized (CrashCounter.lock) {
            installationId = ctx.getString("installation_id", null);
            if (TextUtils.isEmpty(installationId)) {
                installationId = CrashCounter.createInstallationId(ctx);
            }
        }
        builder.appendQueryParameter("install_id", installationId);

        String url = builder.build().toString();

        // The report page opens as a navigation request at position 0 in IF_DIRTY mode, the same
        // way openForums opens its page.
        BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(url, DeepLinkRouter.Settings, false);
        request.mode = BrowserNavigator.NavigationMode.IF_DIRTY;
        request.position = 0;
        NewsFeedUtils.postNewTask(request);
    }

    @Override
    public final void showShortcutSheet(View anchorView) {
        // The shortcut sheet goes on the popup queue, not the dialog queue, and is anchored to the
        // given view.
        RequestQueue requestQueue = this.uiProvider.get().popupQueue;

        WindowUrlGuide2 windowUrlGuide2 = this.dataProvider.get();
        CallbackAdapter6 shortcutListener = new CallbackAdapter6(14);

        requestQueue.enqueue(new ShortcutSheet.SheetFactory(windowUrlGuide2, shortcutListener, anchorView));
    }

    @Override
    public final void pickAddressBarPosition(SettingsManager.AddressBarPosition currentPosition, AddressBarListener listener) {
        RequestQueue requestQueue = this.uiProvider.get().dialogQueue;
        String string = this.activity.getString(R.string.settings_address_bar);

        AddressBarOptions options = new AddressBarOptions(currentPosition, listener);

        requestQueue.enqueue(new UiDialogFragment.DialogRequestAdapter(new MenuController(options, string)));
    }

    @Override
    public final void openTabDisposition() {
        this.uiProvider.get().dialogQueue.enqueue(OptionPickerFragment.newInstance("tab_disposition", this.activity.getString(R.string.settings_tab_disposition_button)));
    }

    @Override
    public final void openBrowserSettings(int... backStack) {
        startFragment(BrowserSettingsFragment.class, backStack);
    }

    @Override
    public final void openSettingsNew() {
        // This page is opened by class alone with no highlight arguments, unlike startFragment.
        // openSearch, openSecureDns and openClearDataOnExit open their pages the same way.
        FragmentRequest.forClass(SettingsNewFragment.class).showOn(this.activity);
    }

    /** The main menu's Settings row: the main settings page, as the panel menu's settings button opens it. */
    @Override
    public final void open() {
        openSettingsNew();
    }

    @Override
    public final void openGestureShortcuts(int... backStack) {
        startFragment(GestureShortcutSettingsFragment.class, backStack);
    }

    @Override
    public final void openSecurity(int... backStack) {
        startFragment(SecuritySettingsFragment.class, backStack);
    }

    @Override
    public final void openAdSettings(int... backStack) {
        startFragment(AdSettingsFragment.class, backStack);
    }

    @Override
    public final void openInfoDialog() {
        this.uiProvider.get().dialogQueue.enqueue(new UiDialogFragment.DialogRequestAdapter(new SettingsInfoDialog()));
    }

    @Override
    public final void openNotifications(int... backStack) {
        // On API 26 and later, the system's per-app notification screen opens for this package and
        // backStack is not used. Older versions show the in-app notifications page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Context context = this.activity;
            String packageName = context.getApplicationContext().getPackageName();

            context.startActivity(intent.putExtra("android.provider.extra.APP_PACKAGE", packageName));
        } else {
            this.startFragment(NotificationsSettingsFragment.class, backStack);
        }
    }

    @Override
    public final void pickDownloadFolder() {
        DocumentTreePicker.pickFolder(this.activity);
    }

    @Override
    public final void openStartPage(int... backStack) {
        startFragment(StartPageSettingsFragment.class, backStack);
    }

    @Override
    public final void openOfflineStorage() {
        OfflinePageSaver.ensureStoragePermission(this.activity, false);
    }

    @Override
    public final void openSecureDns() {
        FragmentRequest.forClass(SecureDnsSettingsFragment.class).showOn(this.activity);
    }

    @Override
    public final void openFaq() {
        // Opens the FAQ in a full-screen web activity titled with the FAQ button string, passing
        // true as the last argument.
        String faqUrl = "https://help.example/mobile/android";
        FullscreenWebActivity.startWithTitleId(this.activity, faqUrl, R.string.settings_faq_button, true);
    }

    @Override
    public final void openHelp(int... backStack) {
        startFragment(HelpSettingsFragment.class, backStack);
    }

    @Override
    public final void openSearchEnginePicker(StatusButton statusButton, OptionSheet.OptionSheetCallback optionSheetCallback) {
        BrowserActivity2 activity = this.activity;
        ItemStore appModel = OperaApplication.fromContext(activity).itemStore;
        // The fragment manager and the sheet queue both come from activity system services looked
        // up by custom names.
        FragmentManager fragmentManager = (FragmentManager) activity.getSystemService("com.opera.android.FRAGMENT_MANAGER_SERVICE");
        List<Fragment> fragments = (fragmentManager != null)
                ? fragmentManager.getFragments()
                : null;
        Fragment lastFrag = (fragments != null)
                ? kotlin.collections.CollectionsKt.lastOrNull(fragments)
                : null;
        // The sheet is shown only when the manager exists, has at least one fragment, and
        // FragmentUtils.isUnavailable is false for the last one. Otherwise the method returns
        // without showing anything.
        if (lastFrag == null) {
            return;
        }
        if (FragmentUtils.isUnavailable(lastFrag)) {
            return;
        }
        RequestQueue queue = (SheetQueue) activity.getSystemService("com.opera.android.ui.SHEET_QUEUE_SERVICE");
        String title = activity.getString(R.string.settings_default_search_engine_title);

        OptionSheet.OptionSheetFactory searchEnginesProvider = new OptionSheet.OptionSheetFactory(statusButton, optionSheetCallback, appModel, title);
        queue.enqueue(searchEnginesProvider);
    }

    @Override
    public final void openForums() {
        String forumsUrl = "https://forums.example/category/20/browser-for-android";
        BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(forumsUrl, DeepLinkRouter.Settings, false);
        request.mode = BrowserNavigator.NavigationMode.IF_DIRTY;
        request.position = 0;
        NewsFeedUtils.postNewTask(request);
    }

    @Override
    public final void openContentSettings(int... backStack) {
        startFragment(com.opera.android.settings.SiteSettingsFragment.class, backStack);
    }

    @Override
    public final void openFileStorage(int... backStack) {
        startFragment(FileStorageSettingsFragment.class, backStack);
    }

    @Override
    public final void openClearData() {
        // Both showClearData and showClearCache end up here, so they build the same page with
        // argument 2.
        ClearDataFragment dataFragment = ClearDataFragment.newInstance(2);
        FragmentRequest.forFragmentWithId(dataFragment, 4099).showOn(this.activity);
    }

    /** The main menu's clear-data row: the settings' clear-data page. */
    @Override
    public final void showClearData() {
        openClearData();
    }

    /** The main menu's clear-cache row: the same page, whose cache row starts checked. */
    @Override
    public final void showClearCache() {
        openClearData();
    }

    @Override
    public final void openClearDataOnExit() {
        FragmentRequest.forClass(ClearDataOnExitSettingsFragment.class).showOn(this.activity);
    }

    /**
     * This is the shared path for every settings page that takes backStack. Highlight arguments
     * are built from backStack with 3, the target names the fragment class without an instance,
     * and the request is shown on the activity. start passes an empty array, and a varargs call
     * with no arguments also passes an empty array, never null.
     */
    public final void startFragment(Class<? extends Fragment> clazz, int[] backStack) {
        Bundle args = FragmentViewHighlightHelper.Companion.createHighlightArgs(3, backStack);

        FragmentRequest.FragmentTarget target = new FragmentRequest.FragmentTarget(null, clazz);

        new FragmentRequest(target, args, 2, 4099, null, false,
                Arrays.asList(new FragmentRequest.Option[0]), false).showOn(this.activity);
    }

    @Override
    public final void openAccessibility(int... backStack) {
        startFragment(AccessibilitySettingsFragment.class, backStack);
    }

    @Override
    public final void openSections(int... backStack) {
        startFragment(ThemeSettingsFragment.class, backStack);
    }

    /** The ad blocking page with the given rows shown (the ad blocking node's handler, SelectedIndicesSetter). */
    @Override
    public final void setSelectedIndices(int[] indices) {
        openAdSettings(indices);
    }

    /** The ad blocking page (site settings' ad blocking row). */
    @Override
    public final void resetPermissions() {
        openAdSettings();
    }

    /** The tracker blocking page (site settings' tracker blocking row, the tracker blocking node's handler). */
    @Override
    public final void start() {
        startFragment(TrackerBlockingFragment.class, new int[0]);
    }

    /** Runs the task on the main thread after the current one (the privacy page's ad blocking switch refreshes through it). */
    @Override
    public final void post(Runnable runnable) {
        this.activity.getWindow().getDecorView().post(runnable);
    }

    /** Nothing started by start keeps running: the page it opens closes as any page does. */
    @Override
    public final void stop() {
    }
}
