/*
 * View binding for a settings page. Each constructor accepts a full set of already-inflated views
 * but keeps only the OperaPageRootView root and the ScrollView, and getRoot hands back the root.
 * The two constructors differ in their parameter lists, one for the settings screen's buttons and
 * one for the tester page, so the compiler picks one by the argument list. No other view can be
 * reached through this object afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.browser.OperaPageRootView;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.StatusButton;

public final class SettingsViewHolder implements ViewBinding {
    /**
     * Returned by getRoot. It is stored as given, so a null root is returned as null.
     */
    public final OperaPageRootView rootView;
    /**
     * The only non-root view kept. It is the ninth argument in both constructors.
     */
    public final ScrollView scrollView;

    /**
     * Every argument other than rootView and scrollView is accepted and dropped. The order and
     * values of the dropped views therefore have no effect on this object, and passing null for
     * them causes no error here.
     */
    public SettingsViewHolder(OperaPageRootView rootView, StatusButton converterActive, StatusButton skin,
                              StatusButton permissions, StatusButton help, MaterialButton pwaManager,
                              MaterialButton backupRestore, StatusButton sitePermissions, ScrollView scrollView,
                              StatusButton purchaseVpn, StatusButton signin, StatusButton syncSettings,
                              StatusButton createAccount, StatusButton otherOptions, StatusButton search,
                              MaterialButton tryRegion, MaterialButton tryGpt, MaterialButton reportBugs,
                              MaterialButton tryVpnBeta, StatusButton tryFair, MaterialButton browserVersion,
                              MaterialButton returnEdit, MaterialButton addressSuggestions, MaterialButton darkMode,
                              MaterialButton mainToolbar, MaterialButton superQuality, MaterialButton homeCarousel,
                              MaterialButton imagesQuality, StatusButton restoreDefaults, StatusButton searchPreference,
                              StatusButton speedDial, StatusButton siteImages, StatusButton languageSettings,
                              StatusButton backupSync, MaterialButton dataSaving, MaterialButton otherData,
                              StatusButton dataReset, OperaSwitch aboutBrowserSwitch, TextInputLayout addressBar,
                              TextView cookiesText) {
        // Plain assignments with no null check; a null root shows up only when a caller uses the
        // result of getRoot.
        this.rootView = rootView;
        this.scrollView = scrollView;
    }

    /** The tester page's views, in its layout's order; keeps only rootView and scrollView too. */
    public SettingsViewHolder(OperaPageRootView rootView, StatusButton adblockCssFile,
                              StatusButton adblockOnlyAaUrlFile, StatusButton adblockPatchAaCssFile,
                              StatusButton adblockUrlFile, MaterialButton addDummySuggestion,
                              MaterialButton checkoutBooking, StatusButton cobrandCampaign, ScrollView scrollView,
                              StatusButton cookieDialogBlockerFile, StatusButton firebaseAppsflyer,
                              StatusButton firebaseLeanplum, StatusButton firebaseMobileCampaigns,
                              StatusButton firebaseNews, StatusButton firebaseOpera, MaterialButton forceRate,
                              MaterialButton forceWallpaperOnboardingSheet, MaterialButton leanplumRegisterLocalEvents,
                              MaterialButton mockLiveScore, StatusButton obmlHost, MaterialButton openAdblockEnableSheet,
                              MaterialButton openAnimationTestView, MaterialButton openCookieBlockSheet,
                              MaterialButton openDefaultBrowserAutoSheet, MaterialButton openNightModeSheet,
                              MaterialButton openPrivacySettingsPromotionSheet, MaterialButton priceChangeTestButton,
                              MaterialButton resetContinueOnBooking, MaterialButton resetLiveScorePreferences,
                              StatusButton settingsDefaultBranding, StatusButton settingsDistSource,
                              StatusButton settingsInstallReferrer, StatusButton settingsLastCrashId,
                              StatusButton settingsLeanplumId, StatusButton settingsPreinstall,
                              MaterialButton syncUpgradePromotionEarlySignin, MaterialButton toggleShareSystemSheet,
                              StatusButton trackerBlockerFile, OperaSwitch wallpaperStagingSwitch,
                              TextInputLayout wallpaperHomeCountry, TextView webviewInfo) {
        // Same two assignments as the other constructor, so both produce equivalent objects for
        // the same root and scroll view.
        this.rootView = rootView;
        this.scrollView = scrollView;
    }

    /**
     * Returns the stored root, typed as View to match ViewBinding.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
