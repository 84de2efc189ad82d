/*
 * Pushes the user's settings, notification channel states, SIM data, location permission and
 * installation id into shared services whenever the app's count of started activities moves
 * between zero and one. The lifecycle callbacks keep startedActivityCount: the first start calls
 * applySettings with mode 1, and the last stop calls it with 3 if that activity is finishing and 2
 * otherwise. A change to the GDPR EULA key reapplies with mode 1 while any activity is started.
 * applySettings does nothing before EULA acceptance, and it ends by giving a SystemInfoCallback a
 * StartupInfo read at once or, for mode 1, by handing the callback to locationHelper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.opera.android.settings.SettingsManager;

public final class AppStartupTracker
    implements Application.ActivityLifecycleCallbacks,
    SettingsListener {
    /**
     * Number of activities between onActivityStarted and onActivityStopped. Zero means none is
     * started, which is also what onSettingChanged checks.
     */
    public int startedActivityCount;
    public final SettingsManager settings;
    public final LocationHelper locationHelper;
    public final Context context;
    /**
     * Supplies the Reporter whose state is copied into the news data source near the end of
     * applySettings.
     */
    public final Provider4<Reporter> analyticsProvider;

    public AppStartupTracker(SettingsManager settings, Dispatcher2 dispatcher, Context context,
                             Provider4 analyticsProvider) {
        this.settings = settings;
        // Used only for mode 1, where the SystemInfoCallback is handed to it instead of being run
        // directly.
        this.locationHelper = new LocationHelper(dispatcher);
        this.context = context;
        this.analyticsProvider = analyticsProvider;
        // Registering here lets onSettingChanged fire before any activity starts; the
        // startedActivityCount check there covers that case.
        settings.addListener(this);
    }

    /**
     * Maps by ordinal: 0 to AVAILABLE, 1 to DISABLED, 2 to DENIED. Any other ordinal throws
     * IllegalArgumentException, so a new Permission constant or a reordering needs a matching
     * change here.
     */
    public static FieldValue toPermissionState(Permission permission) {
        switch (permission.ordinal()) {
            case 0:
                return FieldValue.AVAILABLE;
            case 1:
                return FieldValue.DISABLED;
            case 2:
                return FieldValue.DENIED;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final void onSettingChanged(String key) {
        // Only the GDPR EULA key matters, and only while an activity is started. With no activity
        // started, the next onActivityStarted applies the settings anyway.
        if ("eula_accepted.gdpr".equals(key)
                && this.startedActivityCount > 0) {
            applySettings(this.context, 1);
        }
    }

    /**
     * startMode is 1 from the first start or an EULA change, 2 from a last stop whose activity is
     * not finishing, and 3 from one that is finishing. Only mode 1 defers the callback to
     * locationHelper, and only mode 3 passes true to SessionStarter.start.
     */
    public final void applySettings(Context context, int startMode) {
        // Nothing is reported before the EULA is accepted. Acceptance changes the key watched by
        // onSettingChanged, which reruns this method.
        if (!this.settings.isEulaAccepted()) {
            return;
        }

        AppServices.getNewsDataSource().setTurboClientId(this.settings.getTurboClientId());
        AppServices.getNewsDataSource().setNewsfeedEnabled(this.settings.isNewsfeedEnabled());
        // Each following call hands one setting value to this sink.
        BrowserEventSink circlePagerAdapter = AppServices.getNotifications();
        circlePagerAdapter.onYScroll(this.settings.getBooleanPref("block_popups"));
        circlePagerAdapter.onXhrState(this.settings.getBooleanPref(""));
        circlePagerAdapter.onUnitState(this.settings.getBooleanPref(""));
        circlePagerAdapter.onBackgroundState(this.settings.getTextWrap());
        circlePagerAdapter.onCompressionState(this.settings.getCompression());

        // Unlike toPermissionState, these switches have no default, so an ordinal without a case
        // reports nothing rather than throwing.
        switch (this.settings.getAddressBarPosition().ordinal()) {
            case 0:
                circlePagerAdapter.onNodeEvent(NodeType.TOP);
                break;
            case 1:
                circlePagerAdapter.onNodeEvent(NodeType.BOTTOM);
                break;
        }

        SettingsManager.AppLayout layout = this.settings.getAppLayout();
        // Reports true only for the TABLET layout.
        circlePagerAdapter.onLayoutState(layout == SettingsManager.AppLayout.TABLET);

        // The toolbar mode is read for the layout just fetched, so the two stay consistent.
        switch (this.settings.getToolbarMode(layout).ordinal()) {
            case 0:
                circlePagerAdapter.onDragEvent(DragMode.FULLSCREEN);
                break;
            case 1:
                circlePagerAdapter.onDragEvent(DragMode.DOCKED);
                break;
            case 2:
                circlePagerAdapter.onDragEvent(DragMode.FLEXIBLE);
                break;
        }

        // The stored int indexes CookiesMode.values(), and values()[i].ordinal() is i, so the
        // switch runs on the stored value itself: a stored 1 reports FROM_VISITED. A stored value
        // outside the enum's range throws ArrayIndexOutOfBoundsException.
        switch (SettingsManager.CookiesMode.values()[this.settings.getIntPref("accept_cookies")].ordinal()) {
            case 0:
                circlePagerAdapter.onYUpdate(CookiesPolicy.ALL);
                break;
            case 1:
                circlePagerAdapter.onYUpdate(CookiesPolicy.FROM_VISITED);
                break;
            case 2:
                circlePagerAdapter.onYUpdate(CookiesPolicy.NONE);
                break;
        }

        circlePagerAdapter.onNetworkState(PackageInfoCache.getInstance(this.context)
                .getInfo().hasFlag(16));
        // Modes 1 to 4 map from HIGH to OFF; any other value, such as 0, reports nothing.
        switch (this.settings.getTurboImageQualityMode()) {
            case 1:
                circlePagerAdapter.onAppInstall(SettingsManager.ImageQuality.HIGH);
                break;
            case 2:
                circlePagerAdapter.onAppInstall(SettingsManager.ImageQuality.MEDIUM);
                break;
            case 3:
                circlePagerAdapter.onAppInstall(SettingsManager.ImageQuality.LOW);
                break;
            case 4:
                circlePagerAdapter.onAppInstall(SettingsManager.ImageQuality.OFF);
                break;
        }

        // The reported value is the tab disposition's ordinal: 0 background, 1 foreground.
        switch (SettingsManager.TabDisposition.values()[this.settings.getIntPref("tab_disposition")].ordinal()) {
            case 0:
                circlePagerAdapter.onLayoutChange(IntConstant3.OFF);
                break;
            case 1:
                circlePagerAdapter.onLayoutChange(IntConstant3.ON);
                break;
        }

        // The reported value is the user agent mode's ordinal: 0 mobile, 1 desktop.
        switch (SettingsManager.UserAgentMode.values()[this.settings.getUserAgentInt()].ordinal()) {
            case 0:
                circlePagerAdapter.onQuickAccess(BinaryCode.CODE_0);
                break;
            case 1:
                circlePagerAdapter.onQuickAccess(BinaryCode.CODE_1);
                break;
        }

        // The ad-blocking flag is read again below, where it gates the banner values.
        circlePagerAdapter.onGroupReset(this.settings.getAdBlocking());
        circlePagerAdapter.onOverlayState(this.settings.getForceEnableZoom());

        switch (SettingsManager.ReadingMode.values()[this.settings.getIntPref("enable_reading_mode_as_default")].ordinal()) {
            case 0:
                circlePagerAdapter.onInputEvent(ReadingModeState.SIMPLIFIED);
                break;
            case 1:
                circlePagerAdapter.onInputEvent(ReadingModeState.NO_TRANSFORM);
                break;
            case 2:
                circlePagerAdapter.onInputEvent(ReadingModeState.DEFAULT);
                break;
        }

        circlePagerAdapter.onUnitChange(AppStartupTracker.toPermissionState(this.settings.getPermissionState(PermissionType.GEOLOCATION)));
        circlePagerAdapter.onJsResult(AppStartupTracker.toPermissionState(this.settings.getPermissionState(PermissionType.NOTIFICATIONS)));
        circlePagerAdapter.onVersionLoad(AppStartupTracker.toPermissionState(this.settings.getPermissionState(PermissionType.VIDEO_CAPTURE)));
        circlePagerAdapter.onYieldChange(AppStartupTracker.toPermissionState(this.settings.getPermissionState(PermissionType.AUDIO_CAPTURE)));

        PreferenceStore prefs = this.settings.preferences;
        // -1 is the default for a missing pref and becomes NOT_SET. A stored 2 indexes
        // Theme.values() and reports DARK; a negative value never reaches the array.
        int themeIndex = prefs.getInt("app_theme", -1);
        SettingsManager.Theme theme;
        if (themeIndex < 0) {
            theme = null;
        } else {
            theme = SettingsManager.Theme.values()[themeIndex];
        }
        ThemeStyle themeStyle;
        if (theme == null) {
            themeStyle = ThemeStyle.NOT_SET;
        } else {
            switch (theme.ordinal()) {
                case 0:
                    themeStyle = ThemeStyle.SYSTEM;
                    break;
                case 1:
                    themeStyle = ThemeStyle.LIGHT;
                    break;
                case 2:
                    themeStyle = ThemeStyle.DARK;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown theme: " + theme);
            }
        }

        // Same scheme as the theme: -1 gives NOT_SET, and a stored 3 gives BLUE.
        int accentIndex = prefs.getInt("app_theme_accent", -1);
        SettingsManager.AccentColor accent;
        if (accentIndex < 0) {
            accent = null;
        } else {
            accent = SettingsManager.AccentColor.values()[accentIndex];
        }
        AccentStyle accentStyle;
        if (accent == null) {
            accentStyle = AccentStyle.NOT_SET;
        } else {
            switch (accent.ordinal()) {
                case 0:
                    accentStyle = AccentStyle.RED;
                    break;
                case 1:
                    accentStyle = AccentStyle.GRAY;
                    break;
                case 2:
                    accentStyle = AccentStyle.ORANGE;
                    break;
                case 3:
                    accentStyle = AccentStyle.BLUE;
                    break;
                case 4:
                    accentStyle = AccentStyle.GREEN;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown theme accent: " + accent);
            }
        }

        circlePagerAdapter.onOverlayEvent(themeStyle, accentStyle);

        switch (ConcatUtil.toIndex(this.settings.getStartupMode())) {
            case 0:
                circlePagerAdapter.onFormRequest(FormMode.START_PAGE);
                break;
            case 1:
                circlePagerAdapter.onFormRequest(FormMode.LAST_SESSION);
                break;
            case 2:
                circlePagerAdapter.onFormRequest(FormMode.NEW_TAB);
                break;
        }

        // Banner values are true only when ad blocking and banner_blocker are both on. Otherwise
        // both report false, whatever banner_auto_accept holds.
        boolean bannerBlocking = this.settings.getAdBlocking() && this.settings.getBooleanPref("banner_blocker");
        if (bannerBlocking) {
            circlePagerAdapter.onTabState(true);
            circlePagerAdapter.onCaptureState(this.settings.getBooleanPref("banner_auto_accept"));
        } else {
            circlePagerAdapter.onTabState(false);
            circlePagerAdapter.onCaptureState(false);
        }

        circlePagerAdapter.onPopupState(this.settings.isSpeedDialEnabled());
        SharedPreferences preferences = CrashCounter.getPreferences();
        String installationID;
        // Reading and creating the id inside one block on CrashCounter.lock keeps other holders of
        // the lock from seeing the id missing at the same moment and creating a second one.
        synchronized (CrashCounter.lock) {
            installationID = preferences.getString("installation_id", null);
            // A missing or empty stored id leads to a newly created one.
            if (TextUtils.isEmpty(installationID)) {
                installationID = CrashCounter.createInstallationId(preferences);
            }
        }

        AppServices.getNewsDataSource().setInstallationId(installationID);
        AppServices.getFeatures().setInstallationId(installationID);
        circlePagerAdapter = AppServices.getNotifications();
        // Channel status 0 reports false and 1 reports true; any other status reports nothing. The
        // next switch handles the default notification channel the same way.
        switch (NotificationRequest.getChannelStatus(this.context, "news")) {
            case 0: {
                circlePagerAdapter.onOverlayShow(false);
                break;
            }
            case 1: {
                circlePagerAdapter.onOverlayShow(true);
                break;
            }
        }

        switch (NotificationRequest.getChannelStatus(this.context, "com_appboy_default_notification_channel")) {
            case 0: {
                circlePagerAdapter.onDataState(false);
                break;
            }
            case 1: {
                circlePagerAdapter.onDataState(true);
                break;
            }
        }

        circlePagerAdapter.onZoomState(ViewFinder.areNotificationsEnabled(this.context));
        // Both values go through orEmpty before reaching setSimInfo.
        String mcc = StringUtils.orEmpty(SystemUtils.getMcc(this.context));
        String mnc = StringUtils.orEmpty(SystemUtils.getMnc(this.context));
        String simCarrierName = null;
        // A RuntimeException from the telephony service is swallowed. simCarrierName then stays
        // null and passes through orEmpty like mcc and mnc.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                simCarrierName = telephonyManager.getSimOperatorName();
            }
        } catch (RuntimeException e) {
        }
        simCarrierName = StringUtils.orEmpty(simCarrierName);
        String simCountry = SystemUtils.getSimCountry(this.context);
        String simMccMnc = ((UrlProvider) SystemUtils.carrierLookup.get()).getTrackingId(this.context, false);
        AppServices.getNewsDataSource().setSimInfo(mcc, mnc, simCarrierName, simCountry, simMccMnc);
        ((ComponentFacade) AppServices.getComponent()).tracker.setCarrierInfo(simCountry, simMccMnc);

        LocationAccess locationPermission;
        // Fine location is checked first, so an app holding both permissions reports FINE.
        if (ObjectUtils.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
            locationPermission = LocationAccess.FINE;
        } else if (ObjectUtils.hasPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION")) {
            locationPermission = LocationAccess.COARSE;
        } else {
            locationPermission = LocationAccess.NONE;
        }

        AppServices.getNewsDataSource().setLocationAccess(locationPermission);

        NewsDataSource newsDataSource = AppServices.getNewsDataSource();
        Reporter reporter = this.analyticsProvider.get();
        // The global state comes from a static Reporter method and the per-instance state from the
        // provided reporter.
        newsDataSource.setGlobalState(Reporter.getGlobalState());
        newsDataSource.setState(reporter.getState());

        SystemInfoCallback callback = new SystemInfoCallback(context, startMode);
        // For modes 2 and 3, StartupInfo is read on the calling thread and passed straight to
        // onResult.
        if (startMode != 1) {
            callback.onResult(StartupInfo.read(context));
        } else {
            this.locationHelper.requestLocation(callback);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only the move from zero started activities to one applies settings. The count is raised
        // after the call, so it is still 0 while applySettings runs.
        if (this.startedActivityCount == 0) {
            applySettings(activity, 1);
        }
        ++this.startedActivityCount;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // The count is lowered first so that the last stop sees zero. A finishing activity selects
        // mode 3.
        --this.startedActivityCount;
        if (this.startedActivityCount == 0) {
            applySettings(activity, activity.isFinishing() ? 3 : 2);
        }
    }

    @Override public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public final void onActivityResumed(Activity activity) {}
    @Override public final void onActivityPaused(Activity activity) {}
    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public final void onActivityDestroyed(Activity activity) {}

    /**
     * A job whose run reads StartupInfo from the stored context, and whose Object overload of
     * onResult casts the value and forwards it to the typed overload.
     */
    public static final class SystemInfoCallback
         implements TaskRunner.Job {
        @SuppressLint({"StaticFieldLeak"})
        public final Context appContext;
        public final int startMode;

        public SystemInfoCallback(Context context, int startMode) {
            // Keeps the application context, not the activity passed to applySettings.
            this.appContext = context.getApplicationContext();
            this.startMode = startMode;
        }

        @Override
        public final Object run(Object unused) {
            return StartupInfo.read(appContext);
        }

        public final void onResult(StartupInfo.Result result) {
            // Reports true unless result.status is 1.
            AppServices.getNotifications().onTabFlags(result.status != 1);
            boolean afterUpdate = this.startMode == 3;
            SessionStarter.start(this.appContext, null, afterUpdate);
        }

        @Override
        public final void onResult(Object result) {
            onResult((StartupInfo.Result) result);
        }
    }
}
