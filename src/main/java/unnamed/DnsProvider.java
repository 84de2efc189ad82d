package unnamed;

import android.view.View;

import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.StatusButton;

/**
 * Opens the settings screens, pickers and sheets of the browser activity. The int arrays go into
 * the opened screen's arguments (the path of settings ids it was reached by).
 */
public interface DnsProvider {
    void openPersonalData(int... backStack);
    void openUserAgent();
    void openDataCollection(int... backStack);
    void openSpeedDial(int... backStack);
    void openSearchSettings(int... backStack);
    void pinBrowserWidget();
    void openAboutOpera(int... backStack);
    void openAcceptCookies();
    /** Opens the system's default apps settings, where the default browser is chosen (ClickListenerE kind 23). */
    void openDefaultBrowserSettings();
    void openLinkTarget(LinkTarget target);
    void pickToolbarHideMode(SettingsManager.ToolbarHideMode currentValue, ToolbarDispositionListener listener, boolean onlyShowOnTop);
    void openSearch();
    void sendBugReport();
    void showShortcutSheet(View anchorView);
    void pickAddressBarPosition(SettingsManager.AddressBarPosition currentPosition, AddressBarListener listener);
    void openTabDisposition();
    void openBrowserSettings(int... backStack);
    void openSettingsNew();
    void openGestureShortcuts(int... backStack);
    void openSecurity(int... backStack);
    void openAdSettings(int... backStack);
    void openInfoDialog();
    void openNotifications(int... backStack);
    void pickDownloadFolder();
    void openStartPage(int... backStack);
    void openOfflineStorage();
    void openSecureDns();
    void openFaq();
    /** Opens the help and feedback page (the settings home's help row, SettingsHelpClickListener kind 21). */
    void openHelp(int... backStack);
    void openSearchEnginePicker(StatusButton statusButton, OptionSheet.OptionSheetCallback optionSheetCallback);
    void openForums();
    void openContentSettings(int... backStack);
    void openFileStorage(int... backStack);
    void openClearData();
    void openClearDataOnExit();
    void openAccessibility(int... backStack);
    /** Opens the appearance settings (SettingsNewFragment's appearance row, ClickListenerE kind 21). */
    void openSections(int... backStack);

    /** Shows the security screen's details (ClickDispatcher2 kind 17); no screen for them is named: nothing opens. */
    default void showDetails() {
    }

    /** Takes the ids array a settings row hands on (IntArrayCopyFunction, SetIntArrayLambda); no screen is named for it: nothing opens. */
    default void setValues(int[] values) {
    }

    /** Reloads the opened screens (ServiceHostListener); nothing is held here to reload. */
    default void reload() {
    }

    /** Opens the screen for the settings path given (SettingsNewFragment's first row, ClickHandler5 index 0); no screen is named: nothing opens. */
    default void select(int[] backStack) {
    }
}
