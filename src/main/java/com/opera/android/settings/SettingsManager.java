/*
 * Holds the browser settings as stored integers and strings over a table of defaults, and gives
 * typed getters to the UI and to native code. Reads go through getIntPref and getStringPref, which
 * look the key up in the PreferenceStore and fall back to the value the constructor put in the
 * defaults Bundle. Writers pass the key's default along with the new value. Many settings are enum
 * ordinals, so the nested MenuEntry enums both label the choices and give the stored number
 * through getValue. notifyChanged sends a changed key to the EventBus and to every registered
 * listener.
 */
package com.opera.android.settings;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.browser.SafeBrowsingBridge;
import com.opera.android.nightmode.NightMode;
import com.opera.android.theme.ThemeHost.NightModeState;
import com.opera.android.touch.SyncManager;
import com.opera.android.utilities.DisplayUtil;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import org.chromium.base.PathUtils;
import org.chromium.base.annotations.CalledByNative;

import unnamed.AppContextHolder;
import unnamed.ChangeRecord;
import unnamed.ClearCategory;
import unnamed.CommandLine;
import unnamed.ConcatUtil;
import unnamed.Dispatcher2;
import unnamed.EventBus;
import unnamed.ExitDialogOptions;
import unnamed.FileUtils;
import unnamed.LabelKey;
import unnamed.LanguageRepository2;
import unnamed.NotifyChangedTask;
import unnamed.PackageInfoCache;
import unnamed.Permission;
import unnamed.PermissionType;
import unnamed.NestedScrollSettings;
import unnamed.PreferenceStore;
import unnamed.SettingsListener;
import unnamed.SyncDataType;
import unnamed.SystemUtils;
import unnamed.MenuEntry;

/**
 * Stores the browser settings with their defaults and notifies listeners about changes.
 */
public class SettingsManager {
    /**
     * Fallback value for each known key, filled once in the constructor. For keys with no entry,
     * getIntPref uses 0, getStringPref uses "", and setStringSetting passes null.
     */
    public final Bundle defaults;
    /**
     * Persisted values. A value stored here overrides the matching entry in defaults.
     */
    public final PreferenceStore preferences;
    public final CommandLine commandLine;
    /**
     * Captured once in the constructor from version_code. Later writes to version_code do not
     * change it.
     */
    public final boolean isFirstRun;

    /**
     * Copy-on-write, so notifyChanged iterates a snapshot and a listener may add or remove
     * listeners inside onSettingChanged. Adding the same listener twice keeps one entry.
     */
    public final CopyOnWriteArraySet<SettingsListener> listeners = new CopyOnWriteArraySet<>();
    public final SystemSettings systemSettings;
    /**
     * Supplies the directory that getDownloadsLocation and the default offline pages folder fall
     * back to.
     */
    public final DirectoryProvider downloadDirectoryProvider = new DirectoryProvider();
    // When set, enabled cookies are reported to native code as the third-party-blocking mode.
    public boolean cookiesRestricted;

    /**
     * Fills defaults first, then stores the collaborators, and computes isFirstRun last. The order
     * matters because isFreshInstall reads version_code through getIntPref, which needs both
     * preferences and the defaults Bundle in place.
     */
    public SettingsManager(final PreferenceStore store, final OperaApplication application,
            final CommandLine commandLine, Dispatcher2 dispatcher) {
        preferences = store;
        defaults = new Bundle();
        // Default values of all settings.
        defaults.putInt("eula_accepted.gdpr", 0);
        defaults.putInt("version_code", 0);
        // CLASSIC only when the device is neither an ARC device nor a large screen. getAppLayout
        // applies the same rule when the stored ordinal is out of range.
        defaults.putInt("app_layout",
                (!SystemUtils.isArcDevice() && !DisplayUtil.isLargeScreen() ? AppLayout.CLASSIC
                                                                           : AppLayout.TABLET).ordinal());
        defaults.putInt("app_theme", 2);
        defaults.putInt("app_theme_accent", 0);
        defaults.putInt("addressbar_position",
                AddressBarPosition.TOP.getValue());
        defaults.putInt("compression", 0);
        defaults.putInt("ad_blocking", 0);
        defaults.putInt("adblocking_aa", 1);
        // Stored as CookiesMode ordinal 1. getCookiesInt may report it to native code as 2 when
        // cookiesRestricted is set.
        defaults.putInt("accept_cookies",
                CookiesMode.ENABLED.getValue());
        defaults.putInt("startup_mode",
                SystemUtils.isArcDevice() ? 1 : 0);
        defaults.putInt("javascript", 1);
        defaults.putInt("image_mode", ImageQuality.HIGH.getValue());
        // ARC devices start with the desktop user agent (ordinal 1, the value
        // getUseDesktopUserAgent tests for), and all others start with mobile (0).
        defaults.putInt("user_agent",
                SystemUtils.isArcDevice() ? UserAgentMode.DESKTOP.getValue()
                                          : UserAgentMode.MOBILE.getValue());
        defaults.putInt("block_popups", 1);
        defaults.putInt("tab_disposition",
                TabDisposition.BACKGROUND.getValue());
        defaults.putInt("text_wrap", 1);
        defaults.putInt("force_enable_zoom", 1);
        // A percentage. getTextScaleFactor divides it by 100, so 100 becomes 1.0F.
        defaults.putInt("text_scale_factor", 100);
        defaults.putString("installation_id", "");
        defaults.putInt("welcome_dialog_dismissed", 0);
        defaults.putString("turbo_client_id", "");
        defaults.putString("turbo_suggested_server", "");
        defaults.putInt("obml_text_size", 1);
        defaults.putInt("obml_single_column_view", 0);
        defaults.putInt("obml_protocol", 1);
        defaults.putString("branding", "");
        defaults.putInt("", 1);
        defaults.putInt("background_sync_permission_defualt", 0);
        defaults.putInt("periodic_background_sync_permission_default", 2);
        defaults.putInt("location_permission_defualt", 2);
        defaults.putInt("notifications_permission_defualt", 2);
        defaults.putInt("camera_permission_defualt", 2);
        defaults.putInt("permission_permission_defualt", 2);
        // Stored as a ReadingMode ordinal: DISABLED (2) on large screens, AUTO (0) elsewhere.
        defaults.putInt("enable_reading_mode_as_default",
                (DisplayUtil.isLargeScreen() ? ReadingMode.DISABLED
                                             : ReadingMode.AUTO).ordinal());
        defaults.putInt("", 1);
        defaults.putInt("", 1);
        defaults.putInt("enable_newsfeed", !DisplayUtil.isLargeScreen() ? 1 : 0);
        defaults.putInt("hide_bottombar", 0);
        // ARC devices default to NEVER (ordinal 0) for both layouts. Otherwise classic hides only
        // the address bar (2) and tablet hides both (1); getToolbarMode reads these ordinals back.
        if (SystemUtils.isArcDevice()) {
            defaults.putInt("toolbar_disposition_classic", 0);
            defaults.putInt("toolbar_disposition_tablet", 0);
        } else {
            defaults.putInt("toolbar_disposition_classic",
                    ToolbarHideMode.ONLY_ADDRESS_BAR.getValue());
            defaults.putInt("toolbar_disposition_tablet",
                    ToolbarHideMode.BOTH.getValue());
        }
        defaults.putInt("is_pre_news_user", 0);
        // Bundle.getString(key, default) returns the default for a null value, so getStringPref
        // falls back to "" here. getRecommendationsLocale then returns null.
        defaults.putString("recommendations_language_region", null);
        defaults.putInt("speed_dial.large_icons",
                application.getResources().getBoolean(R.bool.large_speed_dial_icons) ? 1 : 0);
        defaults.putInt("speed_dial.enabled", 1);
        defaults.putInt("speed_dial.plus_button", 1);
        defaults.putInt("speed_dial.sync_button", 1);
        defaults.putInt("autocomplete_omnibar", 1);
        defaults.putInt("", 1);
        defaults.putInt("", 0);
        defaults.putInt("", 1);
        defaults.putInt("", 1);
        defaults.putInt("enable_suggestion_provider_clipboard", 1);
        defaults.putInt("enable_suggestion_provider_bookmarks", 1);
        defaults.putInt("enable_suggestion_provider_history", 1);
        defaults.putInt("enable_suggestion_provider_recommendations", 1);
        defaults.putInt("enable_suggestion_provider_speeddials", 1);
        defaults.putInt("night_mode", 0);
        defaults.putInt("night_mode_dimming", 100);
        defaults.putInt("night_mode_temperature", 300);
        defaults.putInt("night_mode_overlay_keyboard", 0);
        defaults.putInt("night_mode_switch_theme", 1);
        defaults.putInt("night_mode_schedule", 0);
        // Schedule times in milliseconds: 22 hours is 79,200,000 and 8 hours is 28,800,000.
        defaults.putLong("night_mode_schedule_start",
                TimeUnit.HOURS.toMillis(22L));
        defaults.putLong("night_mode_schedule_end",
                TimeUnit.HOURS.toMillis(8L));
        defaults.putInt("enable_sync", 1);
        defaults.putInt("password_manager_autosave", 0);
        defaults.putInt("web3_permission_default", 2);
        defaults.putInt("external_apps_permission_default", 2);
        defaults.putInt("camera_pan_tilt_zoom__permission_default", 2);
        defaults.putInt("protected_media_identifier_permission_default", 2);
        defaults.putInt("automatic_downloads_permission_default", 2);
        defaults.putInt("show_conflicting_settings_warning", 1);
        defaults.putString("wallpaper_current", "THEME_WALLPAPER");
        defaults.putInt("automatic_card_save_ask", 1);
        defaults.putInt("banner_blocker", 0);
        defaults.putInt("banner_auto_accept", 0);
        defaults.putInt("vpn_search_bypass", 1);
        defaults.putInt("", -1);
        defaults.putInt("inside_eea", 1);
        defaults.putInt("news_is_blocked_by_personalization_change", 0);
        defaults.putString("ipfs_gateway", "https://dweb.link");
        defaults.putInt("darken_websites", 1);
        defaults.putInt("darken_websites_dark_theme", 0);
        defaults.putInt("my_flow_visible", 1);
        defaults.putInt("", 0);
        defaults.putInt("", 0);
        defaults.putInt("", 0);
        defaults.putInt("", 0);
        defaults.putInt("exit_dialog_enabled", 1);
        // By default the exit dialog clears these two categories, stored as one string joined from
        // their names.
        ClearCategory.Option[] clearCategories = new ClearCategory.Option[]{
                new ClearCategory.FirstOption(), new ClearCategory.SecondOption()};
        defaults.putString("exit_clear_data_categories",
                ExitDialogOptions.joinNames(clearCategories));
        defaults.putInt("tracker_blocker", 1);
        defaults.putInt("tab_switch_swipe_gesture_enabled", 1);
        // Off by default when Build.MANUFACTURER equals "LGE", ignoring case; on for every other
        // manufacturer.
        defaults.putInt("main_menu_swipe_gesture_enabled",
                !"LGE".equalsIgnoreCase(Build.MANUFACTURER) ? 1 : 0);
        defaults.putInt("thumb_scroller_enabled", 1);
        defaults.putInt("dns_over_https_enabled", 0);
        defaults.putInt("dns_over_https_mode", 0);
        defaults.putString("dns_over_https_custom_server_template", "");
        defaults.putInt("enable_start_page_customize_button", 1);
        defaults.putInt("translate_web_pages_enabled", 0);
        defaults.putInt("translate_web_pages_backup_translation_method_enabled", 0);
        defaults.putInt("safe_browsing_enabled", 1);
        defaults.putInt("live_scores_enabled", 1);
        defaults.putInt("enable_shake_win_feature", 1);
        defaults.putInt("page_menu_show_open_in_external_app", 1);
        defaults.putInt("content_carousel_enabled", 0);
        this.commandLine = commandLine;
        systemSettings = new SystemSettings(
                application.getApplicationContext().getContentResolver(), dispatcher);
        preferences.putChange(new ChangeRecord(this, 4));
        isFirstRun = isFreshInstall();
    }

    /**
     * True only for ordinals 3 and 4, which getPermissionKey maps to the location and protected
     * media keys. getPermissionState uses this to turn a stored 0 into GRANTED instead of ASK.
     */
    public static boolean allowsDefaultGrant(PermissionType type) {
        int ordinal = type.ordinal();
        return ordinal == 3 || ordinal == 4;
    }

    // Maps the permission type's ordinal to the key of its stored default.
    public static String getPermissionKey(PermissionType type) {
        // Ordinals without a case give null, and getPermissionState then reports DENIED.
        switch (type.ordinal()) {
            case 2:
                return "notifications_permission_defualt";
            case 3:
                return "location_permission_defualt";
            case 4:
                return "protected_media_identifier_permission_default";
            case 7:
                return "permission_permission_defualt";
            case 8:
                return "camera_permission_defualt";
            case 9:
                return "background_sync_permission_defualt";
            case 17:
                return "periodic_background_sync_permission_default";
            case 21:
                return "web3_permission_default";
            case 22:
                return "external_apps_permission_default";
            case 24:
                return "camera_pan_tilt_zoom__permission_default";
            case 27:
                return "automatic_downloads_permission_default";
            default:
                return null;
        }
    }

    public static Uri getSavedPagesUri(boolean isCreate) {
        // The folder sits under the Chromium data directory. With isCreate it is made, parents
        // included, only when missing, and the mkdirs result goes to FileUtils.checkCreated.
        // Without isCreate the returned URI may name a folder that does not exist yet.
        File dir = new File(PathUtils.getDataDirectory() + File.separator + "saved_pages");
        if (isCreate && !dir.exists()) FileUtils.checkCreated(dir, dir.mkdirs());
        return Uri.fromFile(dir);
    }

    public static String getSyncDataTypeKey(SyncDataType type) {
        // No sync_data_type_ key has an entry in defaults, so an unset type reads 0 through
        // getIntPref.
        return "sync_data_type_" + type.key;
    }

    // Returns true if this seems to be the first time the user launches the app.
    /**
     * Waits until the stored settings are read in. Only the app's own store (NestedScrollSettings
     * over "user_settings") loads lazily; any other store is already loaded.
     */
    public final void ensureLoaded() {
        if (preferences instanceof NestedScrollSettings) {
            ((NestedScrollSettings) preferences).ensureLoaded();
        }
    }

    public final boolean isFreshInstall() {
        // version_code defaults to 0, so a store that never had it written counts as a fresh
        // install.
        return getVersionCode() == 0;
    }

    public final int getVersionCode() {
        return getIntPref("version_code");
    }

    public final boolean isNewsfeedEnabled() {
        return getBooleanPref("enable_newsfeed");
    }

    /** Whether the feature the settings sync serves (the news feed) is on (SettingsSyncManager's snapshot). */
    public final boolean isFeatureEnabled() {
        return isNewsfeedEnabled();
    }

    @SuppressLint("VisibleForTests")
    public final AppLayout getAppLayout() {
        // The force-tablet-ui command-line switch wins over the stored choice.
        if (commandLine.hasSwitch("force-tablet-ui")) {
            return AppLayout.TABLET;
        }

        int layout = getIntPref("app_layout");
        // Guards against a stored ordinal outside the enum, such as 5, which would otherwise throw
        // when indexing values().
        if (layout >= 0 && layout < AppLayout.values().length) {
            return AppLayout.values()[layout];
        }
        // Default to classic mode on phones.
        return SystemUtils.isArcDevice() || DisplayUtil.isLargeScreen() ? AppLayout.TABLET
                                                                        : AppLayout.CLASSIC;
    }

    public final boolean isTabletLayout() {
        return getAppLayout() == AppLayout.TABLET;
    }

    /** Check if the user has upgraded the application from the last run. */
    public final boolean hasUpgraded() {
        // A fresh install (version_code 0) never counts as upgraded. Otherwise any stored version
        // code other than this constant does.
        return !isFreshInstall() && 1907417204 != getVersionCode();
    }

    /** Registers a SettingsListener. */
    public final void addListener(SettingsListener listener) {
        listeners.add(listener);
    }

    /**
     * Unregisters a SettingsListener that had been added via {@link #addListener(SettingsListener)}.
     * No-op if the argument hasn't been registered in the first place.
     */
    public final void removeListener(SettingsListener listener) {
        listeners.remove(listener);
    }

    public final void notifyChanged(final String key) {
        // The EventBus task is posted before the listeners run. Listeners are then called
        // synchronously on the calling thread, in the order they were added.
        EventBus.post(new NotifyChangedTask(this, key));
        for (SettingsListener listener : listeners) {
            listener.onSettingChanged(key);
        }
    }

    public final void syncIntToNative(final int value, final String key) {
        // Passes the key's default along with the new value; a key without a default sends 0.
        final int current = defaults.getInt(key, 0);
        preferences.putIntPair(value, current, key);
    }

    public final void setAdBlocking(boolean enabled) {
        setIntSetting(enabled ? 1 : 0, "ad_blocking");
    }

    public final void setIntSetting(final int value, final String key) {
        // Works like syncIntToNative but goes through recordIntPair; the key's default (0 if none)
        // goes along with the value. Callers such as setAdBlocking and setContentCarouselEnabled
        // write booleans as 1 or 0.
        final int current = defaults.getInt(key, 0);
        preferences.recordIntPair(value, current, key);
    }

    /** setIntSetting under the name the settings switches use. */
    public final void setInt(final int value, final String key) {
        setIntSetting(value, key);
    }

    public final void setNightModeState(int state) {
        // State 0 is rejected with a NullPointerException. States above 4 fall to the default
        // branch and change nothing.
        if (state == 0) {
            throw new NullPointerException();
        }
        // Reverses getNightModeState. State 1 is on with schedule 0, and state 2 turns night mode
        // off but keeps the stored schedule. States 3 and 4 turn it on with schedule 1 or 2.
        switch (state - 1) {
            case 0:
                setIntSetting(1, "night_mode");
                setIntSetting(0, "night_mode_schedule");
                break;
            case 1:
                setIntSetting(0, "night_mode");
                break;
            case 2:
                setIntSetting(1, "night_mode");
                setIntSetting(1, "night_mode_schedule");
                break;
            case 3:
                setIntSetting(1, "night_mode");
                setIntSetting(2, "night_mode_schedule");
                break;
            default:
                break;
        }
    }

    /** setStringSetting under the name the secure DNS screen uses. */
    public final void setString(final String key, final String value) {
        setStringSetting(key, value);
    }

    public final void setStringSetting(final String key, final String value) {
        // The default is read with a null fallback, so a key absent from defaults passes null to
        // the store. The store takes key, value and default in that order.
        final String current = defaults.getString(key, null);
        preferences.putStringTriple(key, value, current);
    }

    public final void setContentCarouselEnabled(boolean enabled) {
        setIntSetting(enabled ? 1 : 0, "content_carousel_enabled");
    }

    public final int getIntPref(final String key) {
        // Keys missing from defaults fall back to 0, so a never-written unknown key reads as 0,
        // and as false in getBooleanPref.
        final int defaultValue = defaults.getInt(key, 0);
        return preferences.getInt(key, defaultValue);
    }

    public final boolean getBooleanPref(final String key) {
        // Any nonzero value counts as true, including negative ones.
        return getIntPref(key) != 0;
    }

    public final String getStringPref(final String key) {
        // Missing or null defaults become "", so the fallback handed to the store is never null.
        final String defaultValue = defaults.getString(key, "");
        return preferences.getString(key, defaultValue);
    }

    public final Uri getOfflinePagesLocation(boolean isCreate) {
        // There are three cases. An unset (null) value gives an Offline pages folder under the
        // download directory, created only when isCreate is true. An empty string gives the
        // saved_pages folder from getSavedPagesUri. Any other string is parsed as a URI as is.
        String offlinePagesLocation = preferences.getString("offline_pages_location",
                null);
        if (offlinePagesLocation != null) {
            return offlinePagesLocation.isEmpty() ? getSavedPagesUri(isCreate)
                    : Uri.parse(offlinePagesLocation);
        }
        File defaultRelDir = new File((File) downloadDirectoryProvider.get(), "Offline pages");
        return Uri.fromFile(FileUtils.ensureDirectory(defaultRelDir, isCreate));
    }

    public final Uri getDownloadsLocation() {
        // Any stored string, an empty one included, is parsed as a URI; only an unset value falls
        // back to the provider's directory.
        String downloadsLocation = preferences.getString("downloads_location", null);
        return downloadsLocation != null
                ? Uri.parse(downloadsLocation)
                : Uri.fromFile((File) downloadDirectoryProvider.get());
    }

    public final boolean isOfflinePagesLocationEmpty() {
        String offlinePagesLocation = preferences.getString("offline_pages_location",
                null);
        // True only for a stored empty string, the case that getOfflinePagesLocation maps to
        // saved_pages. An unset value gives false.
        return offlinePagesLocation != null && offlinePagesLocation.isEmpty();
    }

    public final AddressBarPosition getAddressBarPosition() {
        int addressBarPosition = getIntPref("addressbar_position");
        // The stored value is used as an ordinal without a range check, so only 0 (TOP) and 1
        // (BOTTOM) are valid here.
        return AddressBarPosition.values()[addressBarPosition];
    }

    public final ToolbarHideMode getToolbarMode(AppLayout layout) {
        int mode;
        // Each layout has its own stored mode; any other layout value reaches the default branch
        // and throws.
        switch (layout) {
            case CLASSIC:
                mode = getIntPref("toolbar_disposition_classic");
                break;
            case TABLET:
                mode = getIntPref("toolbar_disposition_tablet");
                break;
            default:
                throw new IllegalStateException();
        }
        // The stored value must be a ToolbarHideMode ordinal from 0 to 2.
        return ToolbarHideMode.values()[mode];
    }

    public final boolean isCapabilityEnabled(PackageInfoCache cache) {
        // Both the stored switch and the package info flag must hold. The switch is checked first,
        // so cache.getInfo() is called only when it is on.
        return getBooleanPref("")
                && cache.getInfo().hasFlag(32);
    }

    /**
     * The server feature of flag 32 (isCapabilityEnabled) under its callers' name: SettingsSyncListener
     * waits for flag 32 and then reads this. It is the start page's favorites section: the page menu
     * shows the feed for it, and suggested sites are refreshed for it.
     */
    public final boolean hasSecurityFlag(PackageInfoCache cache) {
        return isCapabilityEnabled(cache);
    }

    public final boolean isFavoritesSectionEnabled(PackageInfoCache cache) {
        return hasSecurityFlag(cache);
    }

    /**
     * The suggested sites (the feed's suggestions section and the search suggestions' speed dials):
     * the second server feature (isFeatureFlagEnabled), the other reason suggested sites are
     * refreshed.
     */
    public final boolean hasPrivacyFlag(PackageInfoCache cache) {
        return isFeatureFlagEnabled(cache);
    }

    public final boolean isSuggestedSitesEnabled(PackageInfoCache cache) {
        return hasPrivacyFlag(cache);
    }

    public final boolean isFeatureFlagEnabled(PackageInfoCache cache) {
        // Follows the same pattern as isCapabilityEnabled, with a different flag read through
        // isFlagSet.
        return getBooleanPref("")
                && cache.getInfo().isFlagSet(262144);
    }

    public final boolean isExtraFeatureFlagEnabled(PackageInfoCache cache) {
        // Follows the same pattern again: the stored switch first, then another flag through
        // isFlagSet.
        return getBooleanPref("")
                && cache.getInfo().isFlagSet(134217728);
    }

    /** Gets the current locale for showing Recommendations. */
    public final LabelKey getRecommendationsLocale() {
        String key = getStringPref("recommendations_language_region");
        if (TextUtils.isEmpty(key)) return null;
        // Splits at the first ':' only, so "a:b:c" gives ("a", "b:c"). A value without ':' gives
        // null.
        int separator = key.indexOf(':');
        if (separator == -1) return null;
        return new LabelKey(key.substring(0, separator), key.substring(1 + separator));
    }

    /**
     * Requires the visible flag and a paired sync manager (pairing state 2).
     */
    public final boolean isMyFlowEligible(SyncManager syncManager) {
        return isMyFlowVisible() && syncManager.getPairingState() >= 2;
    }

    public final boolean isMyFlowVisible() {
        return getBooleanPref("my_flow_visible");
    }

    public final boolean isEulaAccepted() {
        return getBooleanPref("eula_accepted.gdpr");
    }

    /** Analytics may run once the user has accepted the EULA (with its GDPR consent). */
    public final boolean isAnalyticsAllowed() {
        return isEulaAccepted();
    }

    /** Push messages can be shown: the system lets the app post notifications. */
    public final boolean isPushEnabled() {
        // Asks the system on each call through NotificationManagerCompat; no stored setting is
        // read.
        return androidx.core.app.NotificationManagerCompat.from(AppContextHolder.context).areNotificationsEnabled();
    }

    /** The Yandex Metrica statistics service stays off while analytics are not allowed. */
    public final boolean shouldDisableMetrica() {
        return !isAnalyticsAllowed();
    }

    public final boolean isFlagOptionEnabled() {
        return hasStoredFlag() && getBooleanPref("");
    }

    public final boolean hasStoredFlag() {
        // The fallback for the stored read is 1 when getIntPref of the same key is positive, else
        // 0. A stored negative value reads false here, though getBooleanPref would call it true.
        int defaultValue = getIntPref("") > 0 ? 1 : 0;
        return preferences.getInt("", defaultValue) != 0;
    }

    public final boolean isSpeedDialEnabled() {
        return getBooleanPref("speed_dial.enabled");
    }

    public final boolean isSyncEnabled() {
        return getBooleanPref("enable_sync");
    }

    public final boolean isNightModeSwitchTheme() {
        return getBooleanPref("night_mode_switch_theme");
    }

    public final boolean isDarkThemeActive(NightModeState nightModeState) {
        // Night mode with theme switching always forces the dark theme.
        if (NightMode.isEnabled() && isNightModeSwitchTheme()) return true;
        // app_theme is used as a Theme ordinal. The default 2 is FOLLOW_SYSTEM, which
        // nightModeState then decides.
        switch (Theme.values()[getIntPref("app_theme")]) {
            case LIGHT:
                return false;
            case DARK:
                return true;
            case FOLLOW_SYSTEM:
                // A null nightModeState counts as light. hasDarkThemedUi always passes null, so
                // native code sees follow-system as light unless night mode forces dark.
                boolean nightModeEnabled =
                        nightModeState != null && nightModeState.nightMode;
                return nightModeEnabled;
            default:
                return false;
        }
    }

    public final int getNightModeState() {
        // Returns 1 for on, 2 for off, 3 for on with schedule 1 and 4 for on with schedule 2; any
        // other schedule value while on gives 1. For example, night_mode 1 with schedule 2 gives
        // 4.
        if (getBooleanPref("night_mode")) {
            switch (getIntPref("night_mode_schedule")) {
                case 1:
                    return 3;
                case 2:
                    return 4;
                default:
                    break;
            }
            return 1;
        }
        return 2;
    }

    public final int getStartupMode() {
        int value = getIntPref("startup_mode");
        // The stored value indexes the array from ConcatUtil.intEnumValues(3). The default is 1 on
        // ARC devices and 0 elsewhere.
        int[] values = ConcatUtil.intEnumValues(3);
        return values[value];
    }

    public final boolean isContentCarouselEnabled() {
        return getBooleanPref("content_carousel_enabled");
    }

    public final Permission getPermissionState(PermissionType type) {
        // Starts at -1 so that a type with no key reads DENIED. A stored 2 is ASK, and a stored 0
        // is GRANTED for the two types allowsDefaultGrant accepts and ASK for the rest; 1 or any
        // other value is DENIED. For example, background sync defaults to 0 and, as ordinal 9,
        // reads ASK.
        int perm = -1;
        String key = getPermissionKey(type);
        if (key != null) perm = getIntPref(key);
        if (perm == 2) return Permission.ASK;
        if (perm == 0) return allowsDefaultGrant(type) ? Permission.GRANTED : Permission.ASK;
        return Permission.DENIED;
    }

    @CalledByNative
    public boolean getAcceptAcceptableAds() {
        return getBooleanPref("adblocking_aa");
    }

    @CalledByNative
    public boolean getAdBlocking() {
        return getBooleanPref("ad_blocking");
    }

    @CalledByNative
    public final int getBlockPopupsInt() {
        return getIntPref("block_popups");
    }

    @CalledByNative
    public boolean getCompression() {
        return getBooleanPref("compression");
    }

    @CalledByNative
    public final int getCookiesInt() {
        int cookies = getIntPref("accept_cookies");
        // Only the plain enabled mode (1) changes: with cookiesRestricted it becomes 2, the
        // ENABLED_NO_THIRD_PARTY ordinal. Values 0 and 2 pass through unchanged.
        return cookies == 1 && cookiesRestricted ? 2 : cookies;
    }

    @CalledByNative
    public boolean getForceEnableZoom() {
        return getBooleanPref("force_enable_zoom");
    }

    @CalledByNative
    public boolean getJavaScript() {
        return getBooleanPref("javascript");
    }

    @CalledByNative
    public boolean getPersonalizedAds() {
        // personalized_ads has no entry in defaults. Its fallback comes from another stored
        // setting: 1 when that setting is positive and 0 otherwise.
        int defaultValue = getIntPref("") > 0 ? 1 : 0;
        return preferences.getInt("personalized_ads", defaultValue) != 0;
    }

    /**
     * Whether search suggestions can be offered: they come from the search engines, so there must be
     * engines to ask.
     */
    public final boolean isSearchSuggestionAvailable(unnamed.SearchEngines engines) {
        return engines != null;
    }

    @CalledByNative
    public boolean getSafeBrowsingEnabled() {
        // The user switch is read first; the device feature check runs only when the switch is on.
        return getBooleanPref("safe_browsing_enabled")
                && SafeBrowsingBridge.hasSafeBrowsingFeature(AppContextHolder.context);
    }

    @CalledByNative
    public boolean getSendUsageStatistics() {
        return getBooleanPref("");
    }

    @CalledByNative
    public float getTextScaleFactor() {
        // Uses float division, so a stored 115 gives 1.15F, not 1.
        return getIntPref("text_scale_factor") / 100.0F;
    }

    @CalledByNative
    public boolean getTextWrap() {
        return getBooleanPref("text_wrap");
    }

    @CalledByNative
    public String getTurboClientId() {
        return getStringPref("turbo_client_id");
    }

    @CalledByNative
    public String getTurboDeviceId() {
        // Sends the device model from Build, not a stored setting.
        return Build.MODEL;
    }

    @CalledByNative
    public int getTurboImageQualityMode() {
        // Shifts the ImageQuality ordinal up by one for native code: OFF (0) gives 1 and HIGH (3,
        // the default) gives 4. A stored 4 gives 5, and anything else, negatives included, gives
        // 1.
        switch (getIntPref("image_mode")) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 1;
        }
    }

    @CalledByNative
    public String getTurboSuggestedServer() {
        return getStringPref("turbo_suggested_server");
    }

    @CalledByNative
    public boolean getUseDesktopUserAgent() {
        // 1 is the ordinal of UserAgentMode.DESKTOP.
        return getUserAgentInt() == 1;
    }

    @CalledByNative
    public int getUserAgentInt() {
        return getIntPref("user_agent");
    }

    @CalledByNative
    public boolean hasDarkThemedUi() {
        return isDarkThemeActive(null);
    }

    @CalledByNative
    public void setTurboClientId(String clientId) {
        setStringSetting("turbo_client_id", clientId);
    }

    @CalledByNative
    public void setTurboSuggestedServer(String server) {
        setStringSetting("turbo_suggested_server", server);
    }

    @CalledByNative
    public boolean shouldDetectLanguageAutomatically() {
        // Translation availability is checked first; the stored switch is read only when
        // translation is available.
        return LanguageRepository2.isTranslateAvailable(AppContextHolder.context)
                && getBooleanPref("translate_web_pages_enabled");
    }

    /**
     * getValue returns the ordinal, which is what addressbar_position stores, so reordering the
     * constants changes the meaning of stored values.
     */
    public enum AddressBarPosition implements MenuEntry {
        TOP(R.string.settings_address_bar_top, 0),
        BOTTOM(R.string.settings_address_bar_bottom, 1);
        public final int labelRes;
        public final int value;
        AddressBarPosition(int labelRes, int value) {
            this.labelRes = labelRes;
            this.value = value;
        }

        @Override
        public final String getLabel(Resources resources) {
            return resources.getString(labelRes);
        }

        @Override
        public final int getDescription() {
            return 0;
        }

        @Override
        public final int getIcon() {
            return 0;
        }

        @Override
        public final int getValue() {
            return ordinal();
        }
    }

    /**
     * app_theme stores the ordinal, and isDarkThemeActive indexes values() by it. The constructor
     * takes key before labelRes.
     */
    public enum Theme {
        LIGHT(R.attr.themeSelectorBackgroundLight, "light",
                R.string.settings_theme_light, R.color.black_87),
        DARK(R.attr.themeSelectorBackgroundDark, "dark",
                R.string.settings_theme_dark, R.color.white_87),
        FOLLOW_SYSTEM(R.attr.themeSelectorBackgroundLight, "follow_system",
                R.string.settings_theme_follow_system, R.color.black_87);
        public final int backgroundRes;
        public final int labelRes;
        public final int colorRes;
        public final String key;
        Theme(int backgroundRes, String key, int labelRes, int colorRes) {
            this.backgroundRes = backgroundRes;
            this.labelRes = labelRes;
            this.colorRes = colorRes;
            this.key = key;
        }
    }

    /**
     * tab_disposition stores the ordinal from getValue; the default is BACKGROUND (0).
     */
    public enum TabDisposition implements MenuEntry {
        BACKGROUND(R.string.settings_tab_disposition_background_button),
        FOREGROUND(R.string.settings_tab_disposition_foreground_button);

        public final int labelRes;

        TabDisposition(int labelRes) {
            this.labelRes = labelRes;
        }

        @Override
        public final String getLabel(Resources resources) {
            return resources.getString(labelRes);
        }

        @Override
        public final int getDescription() {
            return 0;
        }

        @Override
        public final int getIcon() {
            return 0;
        }

        @Override
        public final int getValue() {
            return ordinal();
        }
    }

    /**
     * accept_cookies holds the ordinal, which getCookiesInt sends to native code. The 2 that
     * cookiesRestricted produces from 1 is this enum's ENABLED_NO_THIRD_PARTY.
     */
    public enum CookiesMode implements MenuEntry {
        DISABLED(R.string.settings_cookies_disabled_button),
        ENABLED(R.string.settings_cookies_enabled_button),
        ENABLED_NO_THIRD_PARTY(R.string.settings_cookies_enabled_no_third_party_button);

        public final int labelRes;

        CookiesMode(int labelRes) {
            this.labelRes = labelRes;
        }

        @Override
        public final String getLabel(Resources resources) {
            return resources.getString(labelRes);
        }

        @Override
        public final int getDescription() {
            return 0;
        }

        @Override
        public final int getIcon() {
            return 0;
        }

        @Override
        public final int getValue() {
            return ordinal();
        }
    }

    /**
     * getValue gives the ordinal written to user_agent; the constructor's default picks DESKTOP on
     * ARC devices.
     */
    public enum UserAgentMode implements MenuEntry {
        MOBILE(R.string.settings_user_agent_mobile_button),
        DESKTOP(R.string.settings_user_agent_desktop_button);

        public final int labelRes;

        UserAgentMode(int labelRes) {
            this.labelRes = labelRes;
        }

        @Override
        public final String getLabel(Resources resources) {
            return resources.getString(labelRes);
        }

        @Override
        public final int getDescription() {
            return 0;
        }

        @Override
        public final int getIcon() {
            return 0;
        }

        @Override
        public final int getValue() {
            return ordinal();
        }
    }

    /**
     * Ordinals 0 to 2 are the values getToolbarMode reads back from the per-layout keys, so the
     * constant order must stay fixed.
     */
    public enum ToolbarHideMode implements MenuEntry {
        NEVER(R.string.settings_hide_toolbars_never),
        BOTH(R.string.settings_hide_toolbars_when_scrolling),
        ONLY_ADDRESS_BAR(R.string.settings_hide_toolbars_only_top);

        public final int labelRes;

        ToolbarHideMode(int labelRes) {
            this.labelRes = labelRes;
        }

        @Override
        public final String getLabel(Resources resources) {
            return resources.getString(labelRes);
        }

        @Override
        public final int getDescription() {
            return 0;
        }

        @Override
        public final int getIcon() {
            return 0;
        }

        @Override
        public final int getValue() {
            return ordinal();
        }
    }

    /**
     * image_mode stores the ordinal, which getTurboImageQualityMode shifts by one for native code.
     */
    public enum ImageQuality implements MenuEntry {
        OFF(R.string.settings_image_quality_off),
        LOW(R.string.settings_image_quality_low),
        MEDIUM(R.string.settings_image_quality_medium),
        HIGH(R.string.settings_image_quality_high);

        public final int labelRes;

        ImageQuality(int labelRes) {
            this.labelRes = labelRes;
        }

        @Override
        public final String getLabel(Resources resources) {
            return resources.getString(labelRes);
        }

        @Override
        public final int getDescription() {
            return 0;
        }

        @Override
        public final int getIcon() {
            return 0;
        }

        @Override
        public final int getValue() {
            return ordinal();
        }
    }

    /**
     * app_layout stores the ordinal, and getAppLayout falls back to the device rule when it is out
     * of range. Unlike the other enums, getDescription returns a string resource id here instead
     * of 0.
     */
    public enum AppLayout implements MenuEntry {
        CLASSIC(R.string.settings_app_layout_classic_style_button,
                R.string.settings_app_layout_classic_style_description),
        TABLET(R.string.settings_app_layout_tablet_style_button,
                R.string.settings_app_layout_tablet_style_description);

        public final int descriptionRes;
        public final int labelRes;

        AppLayout(int labelRes, int descriptionRes) {
            this.descriptionRes = descriptionRes;
            this.labelRes = labelRes;
        }

        @Override
        public final String getLabel(Resources resources) {
            return resources.getString(labelRes);
        }

        @Override
        public final int getDescription() {
            return descriptionRes;
        }

        @Override
        public final int getIcon() {
            return 0;
        }

        @Override
        public final int getValue() {
            return ordinal();
        }
    }

    /**
     * enable_reading_mode_as_default stores the ordinal the constructor chooses by screen size.
     */
    public enum ReadingMode implements MenuEntry {
        AUTO(R.string.settings_reading_mode_auto),
        ENABLED(R.string.settings_reading_mode_enabled),
        DISABLED(R.string.settings_reading_mode_disabled);

        public final int labelRes;

        ReadingMode(int labelRes) {
            this.labelRes = labelRes;
        }

        @Override
        public final String getLabel(Resources resources) {
            return resources.getString(labelRes);
        }

        @Override
        public final int getDescription() {
            return 0;
        }

        @Override
        public final int getIcon() {
            return 0;
        }

        @Override
        public final int getValue() {
            return ordinal();
        }
    }

    /**
     * The DNS-over-HTTPS provider choice; "dns_over_https_mode" stores its ordinal. DEVICE_DEFAULT
     * and CUSTOM have no fixed server template (CUSTOM uses
     * "dns_over_https_custom_server_template").
     */
    public enum DnsMode {
        DEVICE_DEFAULT(""),
        CLOUDFLARE("https://dns.adguard-dns.com/dns-query"),
        GOOGLE("https://family.adguard-dns.com/dns-query"),
        CUSTOM("");

        public final String serverTemplate;

        DnsMode(String serverTemplate) {
            this.serverTemplate = serverTemplate;
        }
    }

    /**
     * Each color pairs an upper and a lower theme attribute with a string key.
     */
    public enum AccentColor {
        BLUE(R.attr.appearanceAccentUpperBlue, R.attr.appearanceAccentLowerBlue, "blue"),
        RED(R.attr.appearanceAccentUpperRed, R.attr.appearanceAccentLowerRed, "red"),
        GREY(R.attr.appearanceAccentUpperGrey, R.attr.appearanceAccentLowerGrey, "grey"),
        GREEN(R.attr.appearanceAccentUpperGreen, R.attr.appearanceAccentLowerGreen, "green"),
        PURPLE(R.attr.appearanceAccentUpperPurple, R.attr.appearanceAccentLowerPurple, "purple");

        public final int upperAttr;
        public final int lowerAttr;
        public final String key;

        AccentColor(int upperAttr, int lowerAttr, String key) {
            this.upperAttr = upperAttr;
            this.lowerAttr = lowerAttr;
            this.key = key;
        }
    }

    /**
     * The night mode setting as one state: in order the states 1 to 4 of getNightModeState (on,
     * off, on with schedule 1, on with schedule 2).
     */
    public enum Mode {
        ON, OFF, SCHEDULE_1, SCHEDULE_2;

        /** The state number getNightModeState gives and setNightModeState takes. */
        public final int getState() {
            return ordinal() + 1;
        }
    }

    /** The current night mode setting. */
    public final Mode getMode() {
        // getNightModeState only returns 1 to 4, so the index is always 0 to 3 and follows the
        // Mode order.
        return Mode.values()[getNightModeState() - 1];
    }
}
