/*
 * Base activity that wraps its context for locale and split installs, picks a theme style from the
 * dark-mode state and accent setting, and sends activity results to callbacks keyed by a 16-bit
 * code made from each callback's hash. Unless ActivityUtils says to skip, onCreate cleans the
 * launch intent's extras, adds a tagged lifecycle fragment and applies the locale. When analytics
 * are allowed it also runs setupLeanplum, sets up Firebase analytics if usage statistics are on,
 * and starts an AppsflyerInitializer unless AppsflyerConfig.disabled is set. setupLeanplum calls
 * initLeanplum, which records the notification channel status and sets leanplumActive; onResume
 * compares the current status against that record. getSystemService hands out the permission
 * handler and sends some service lookups to the application or to the unwrapped base context.
 */
package com.opera.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.evlefen.DeferredActivitiesStrategy;
import com.evlefen.Leanplum;
import com.evlefen.LeanplumActivityHelper;
import com.evlefen.OperaLeanplumHelper;
import com.evlefen.internal.Constants;
import com.evlefen.internal.LeanplumInternal;
import com.evlefen.messagetemplates.OperaAlert;
import com.evlefen.messagetemplates.OperaConfigBundleSheet;
import com.evlefen.messagetemplates.OperaConfirm;
import com.evlefen.messagetemplates.OperaSheet;
import com.evlefen.messagetemplates.OperaWallpaperSheet;
import com.browser.operb.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase._analytics.FirebaseAnalytics;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.opera.android.firebase.PushManager;
import com.opera.android.settings.SettingsManager;
import com.opera.android.theme.ThemeHost;
import com.opera.android.trackers.FirebaseAnalyticsCollectionEnabledTracker;
import com.opera.android.utilities.MainThread;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityStarter;
import unnamed.ActivityUtils;
import unnamed.AppServices;
import unnamed.AppsflyerConfig;
import unnamed.BrowserContext;
import unnamed.IntentUrlAction;
import unnamed.IntentUtils;
import unnamed.LeanplumPushRegistrar;
import unnamed.LeanplumSettings;
import unnamed.LocaleSource;
import unnamed.NotificationRequest;
import unnamed.OpenUrlActionHandler;
import unnamed.StaticConfig;
import unnamed.StatsLifecycleFragment;
import unnamed.SystemUtils;
import unnamed.UserIdProvider;

public abstract class BaseOperaActivity extends ThemeHost implements ActivityStarter {
    /**
     * The context as passed in, before LocaleSource wraps it; getSystemService reads "print" from
     * it.
     */
    public Context baseContext;
    public static final int DEFAULT_FLAGS = 0;

    static {
        int configValue = StaticConfig.value;

        FragmentManager.enableDebugLogging(false);
    }

    /**
     * Pending result callbacks by request code; an entry is added when an activity is started and
     * removed once its result arrives.
     */
    public final HashMap<Integer, ActivityStarter.ResultCallback> activityCallbacks = new HashMap<>();
    public FirebaseAnalytics analytics;
    public final StatsLifecycleFragment lifecycleTracker = new StatsLifecycleFragment();
    /**
     * Set by initLeanplum; until then onResume skips the notification-channel check.
     */
    public boolean leanplumActive;
    /**
     * Channel status seen at the last initLeanplum call, or -1 if it has not run; onResume
     * re-evaluates only when the status differs from this.
     */
    public int notificationChannelRes = -1;
    /**
     * Returned for the permission handler service name and asked first in
     * onRequestPermissionsResult; it may be null.
     */
    public BrowserContext permissionHandler;

    /**
     * Part of ActivityStarter; it does the same thing as startActivityWithCallback.
     */
    @Override
    public final void launchForResult(Intent intent, ActivityStarter.ResultCallback callback) {
        startActivityWithCallback(intent, callback);
    }

    public final void startActivityWithCallback(Intent intent, ActivityStarter.ResultCallback callback) {
        // Example: hash 0x12345678 gives 0x1234 ^ 0x5678 = 0x444C, so the code is always in 0 to
        // 65535.
        int hash = callback.hashCode();
        // Fold the hash into the 16 bits allowed for a request code.
        int requestCode = hash >>> 16 ^ 0xffff & hash;
        // Two callbacks that fold to the same code share one key, and the later put replaces the
        // earlier callback.
        this.activityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Picks one of ten styles, a dark or light variant for each accent. The default is blue, so
     * ordinal 0 and any ordinal above 4 give a blue style.
     */
    @Override
    public int getThemeResId() {
        int accentOrdinal;
        boolean isDarkTheme = this.isDarkTheme();
        this.getApplicationContext();
        int flags = OperaApplication.FLAGS_NONE;

        int accentIndex = ((OperaApplication) this.getApplication()).getSettingsManager().getIntPref("app_theme_accent");
        // A stored index outside the enum's range throws ArrayIndexOutOfBoundsException here.
        SettingsManager.AccentColor accent = SettingsManager.AccentColor.values()[accentIndex];
        if(isDarkTheme) {
            accentOrdinal = R.style.AppTheme_Dark_Blue;
        }
        else {
            accentOrdinal = R.style.AppTheme_Blue;
        }

        // Ordinals 1 to 4 give red, grey, green and purple. Case 4 is last, so it needs no break.
        switch(accent.ordinal()) {
            case 1: {
                if(isDarkTheme) {
                    accentOrdinal = R.style.AppTheme_Dark_Red;
                }
                else {
                    accentOrdinal = R.style.AppTheme_Red;
                }

                break;
            }
            case 2: {
                if(isDarkTheme) {
                    accentOrdinal = R.style.AppTheme_Dark_Grey;
                }
                else {
                    accentOrdinal = R.style.AppTheme_Grey;
                }

                break;
            }
            case 3: {
                if(isDarkTheme) {
                    accentOrdinal = R.style.AppTheme_Dark_Green;
                }
                else {
                    accentOrdinal = R.style.AppTheme_Green;
                }

                break;
            }
            case 4: {
                if(isDarkTheme) {
                    accentOrdinal = R.style.AppTheme_Dark_Purple;
                }
                else {
                    accentOrdinal = R.style.AppTheme_Purple;
                }
            }
        }

        return accentOrdinal;
    }

    /**
     * The raw base is stored before it is wrapped. SplitCompat runs only when initialisation is
     * not skipped, the same check onCreate makes.
     */
    @Override
    public final void attachBaseContext(Context base) {
        this.baseContext = base;
        super.attachBaseContext(LocaleSource.wrapContext(base));
        if(!ActivityUtils.shouldSkipInit(this)) {
            SplitCompat.installActivity(this);
        }
    }

    /**
     * Returns true only when a boolean setting is on and the channel status is nonzero, and the
     * Firebase tracker's LEANPLUM channel is switched to match. Example: status 0 gives false
     * whatever the setting is.
     */
    public final boolean initLeanplum(int channelStatus) {
        boolean enabled = true;
        this.leanplumActive = true;
        this.notificationChannelRes = channelStatus;

        int flags = OperaApplication.FLAGS_NONE;
        OperaApplication app = (OperaApplication) this.getApplication();
        if(!app.getSettingsManager().getBooleanPref("") || this.notificationChannelRes == 0) {
            enabled = false;
        }

        app.getFirebaseTracker().setEnabled(PushManager.ChannelKind.LEANPLUM, enabled);
        return enabled;
    }

    /**
     * Runs nothing unless analytics are allowed. It carries on when push is enabled or when reinit
     * is true, and that second case counts as firstInit.
     */
    public final void setupLeanplum(boolean reinit) {
        boolean credentialsChanged;
        int flags = OperaApplication.FLAGS_NONE;
        OperaApplication app = (OperaApplication) this.getApplication();
        if(!app.getSettingsManager().isAnalyticsAllowed()) {
            return;
        }

        int notificationChannel = NotificationRequest.getChannelStatus(this, "com_appboy_default_notification_channel");
        boolean initialized = this.initLeanplum(notificationChannel);
        if(initialized || reinit) {
            boolean firstInit = !initialized;

            UserIdProvider collector = app.getUserIdProvider();
            // Example: min_interval 24 with last_launch 10 hours ago leaves started at 0; with the
            // default 0 the check passes unless the clock is earlier than last_launch.
            long minIntervalHours = collector.preferences.get().getInt("min_interval", 0);
            int started = 0;
            if(minIntervalHours >= 0) {
                long now = System.currentTimeMillis();
                long lastLaunch = collector.preferences.get().getLong("last_launch", 0);
                // A current time before last_launch, as when the clock was set back, also counts
                // as a start.
                if((now < lastLaunch) || (now >= lastLaunch + TimeUnit.HOURS.toMillis(minIntervalHours))) {
                    started = 1;
                }
            }

            // A negative interval skips the block above, so it always lands here.
            if(started == 0) {
                Constants.isInPermanentFailureState = true;
            }

            boolean leanplumStarted;
            UserIdProvider analytics = app.getUserIdProvider();
            String uid = analytics.getUserId();
            LeanplumSettings settings = app.getLeanplumSettings();
            String country = (String) SystemUtils.createProvider(this.getApplicationContext()).get();
            String appId = analytics.preferences.get().getString("", "");
            String accessKey = analytics.preferences.get().getString("", "");
            String configBundle = app.getNewsCache().getConfigBundle();
            boolean premium = analytics.preferences.get().getBoolean("premium", false);
            // The started flag on the app-wide LeanplumSettings lets this run only once per
            // settings object; a second call returns at the leanplumStarted check without doing
            // the later steps.
            if(settings.started) {
                leanplumStarted = false;
            }
            else {
                settings.started = true;

                Application application = this.getApplication();
                LeanplumActivityHelper.enableLifecycleCallbacks(application);

                // Custom connection settings apply only when both the app id and the access key
                // are non-empty.
                boolean credentialsPresent = !appId.isEmpty() && !accessKey.isEmpty() ? true : false;
                if(credentialsPresent) {
                    Leanplum.setApiConnectionSettings(appId, accessKey, true);
                    Leanplum.setSocketConnectionSettings("invalid", 80);
                }

                Leanplum.disableLocationCollection();
                Leanplum.setDeviceId(uid);
                if(!TextUtils.isEmpty(country)) {
                    Leanplum.setCountry(country);
                }

                if(!TextUtils.isEmpty(configBundle)) {
                    Leanplum.setConfigBundle(configBundle);
                }

                String pl = premium ? "premium" : "free";
                Leanplum.setPlan(pl);

                // Development mode is used only when the settings ask for it and there are no
                // custom credentials; every other case goes to production mode.
                if(settings.developmentMode && (!credentialsPresent)) {
                    Leanplum.setAppIdForDevelopmentMode("YOUR_LEANPLUM_APP_ID", "YOUR_LEANPLUM_ACCESS_KEY");
                }
                else {
                    Leanplum.setAppIdForProductionMode("YOUR_LEANPLUM_APP_ID", "YOUR_LEANPLUM_ACCESS_KEY");
                }

                LeanplumActivityHelper.setDeferredActivitiesStrategy(DeferredActivitiesStrategy.WhitelistStrategy.create(BrowserActivity.class));
                Leanplum.start(this, uid, settings.userAttributes);
                // Message templates are registered only on a normal start; after a forced reinit,
                // messages are suppressed instead.
                if(!firstInit) {
                    OperaAlert.register(application);
                    OperaConfirm.register(application);
                    OperaSheet.register(application);
                    OperaWallpaperSheet.register();
                }
                else {
                    LeanplumSettings.suppressMessages();
                }

                OperaConfigBundleSheet.INSTANCE.register(MainThread.executor, AppServices.getNotifications());
                leanplumStarted = true;
            }

            if(!leanplumStarted) {
                return;
            }

            String previousAppId = analytics.preferences.get().getString("", "");
            String currentAppId = analytics.preferences.get().getString("", "");

            // Compares two pairs of stored preference values; any difference counts as changed
            // credentials.
            if(TextUtils.equals(previousAppId, currentAppId) && TextUtils.equals(analytics.preferences.get().getString("", ""), analytics.preferences.get().getString("", ""))) {
                credentialsChanged = false;
            }
            else {
                credentialsChanged = true;
            }

            if(credentialsChanged) {
                // The last LEANPLUM push token is passed on only when push is enabled; after that
                // the values are written back with a single apply().
                if(initialized) {
                    OperaLeanplumHelper.setRegistrationId(app.getFirebaseTracker().getLastToken(PushManager.ChannelKind.LEANPLUM));
                }

                previousAppId = analytics.preferences.get().getString("", "");
                currentAppId = analytics.preferences.get().getString("", "");
                analytics.preferences.get().edit().putString("", previousAppId).putString("", currentAppId).apply();
            }

            // URL action handlers are registered only when push is enabled.
            if(!firstInit) {
                Leanplum.onAction("Open URL", new OpenUrlActionHandler(this));
                Leanplum.onAction("Open URL", new IntentUrlAction(this));
            }

            new LeanplumPushRegistrar(this.getApplicationContext(), credentialsChanged);

            AppServices.getUserState().setUserId(uid);
            // Paired with the failure flag set earlier, so a start that falls inside the interval
            // is still marked as issued.
            if(started == 0) {
                LeanplumInternal.triggerStartIssued();
            }

            if(firstInit) {
                app.getLeanplumSettings().getClass();
                LeanplumSettings.suppressMessages();
            }
        }
    }

    /**
     * Depends on nightModeState from ThemeHost; getThemeResId uses the result to choose between
     * dark and light styles.
     */
    public final boolean isDarkTheme() {
        int flags = OperaApplication.FLAGS_NONE;
        return ((OperaApplication) this.getApplication()).getSettingsManager().isDarkThemeActive(nightModeState);
    }

    @Override
    public Object getSystemService(String name) {
        // Clipboard and mask services come from the application context, so every window of the
        // app gets the same instance.
        if("clipboard".equals(name)) {
            return this.getApplicationContext().getSystemService(name);
        }

        // The icon mask shapes are the application's, shared by its windows.
        if(unnamed.MaskProvider.SERVICE_NAME.equals(name)) {
            return this.getApplicationContext().getSystemService(name);
        }

        if("com.opera.android.permissions.PermissionHandlerService".equals(name)) {
            return this.permissionHandler;
        }

        // Print is taken from the unwrapped base context, and only after attachBaseContext has
        // stored it.
        if(this.baseContext != null && "print".equals(name)) {
            return this.baseContext.getSystemService(name);
        }

        return super.getSystemService(name);
    }

    /**
     * A code with no stored callback, or one from a plain startActivityForResult, is only passed
     * to super. The entry is removed after the callback returns.
     */
    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        HashMap<Integer, ActivityStarter.ResultCallback> map = this.activityCallbacks;
        ActivityStarter.ResultCallback callback = map.get(reqCode);
        if(callback != null) {
            callback.onActivityResult(resCode, data);
            map.remove(Integer.valueOf(reqCode));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the chosen locale because a configuration change can bring back the system
        // locale.
        LocaleSource.applyLocale(this, LocaleSource.resolveLocale(LocaleSource.getLocales(this)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same check as in attachBaseContext; when it is true, no analytics, fragment or
        // locale setup runs.
        if(ActivityUtils.shouldSkipInit(this)) {
            return;
        }

        // Cleans the launch intent before any code below reads it; onNewIntent does the same for
        // later intents.
        IntentUtils.sanitizeExtras(this.getIntent());
        int flags = OperaApplication.FLAGS_NONE;
        if(((OperaApplication) this.getApplication()).getSettingsManager().isAnalyticsAllowed()) {
            this.setupLeanplum(false);
            SettingsManager settingsManager = ((OperaApplication) this.getApplication()).getSettingsManager();
            if(settingsManager.getSendUsageStatistics()) {
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
                this.analytics = instance;
                // Request the app instance id; the SDK schedules it on its analytics executor and
                // turns a scheduling failure into a failed task, so the listener below still runs.
                Task<String> appInstanceIdTask = instance.getAppInstanceId();
                appInstanceIdTask.addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w("BaseOperaActivity", "getAppInstanceId failed", task.getException());
                    }
                });
                // Created only when usage statistics are on, using the analytics instance stored
                // above.
                new FirebaseAnalyticsCollectionEnabledTracker(this.analytics, settingsManager, this);
            }
        }

        SettingsManager settingsManager5 = ((OperaApplication) this.getApplication()).getSettingsManager();
        if(!AppsflyerConfig.disabled) {
            new AppsflyerInitializer(this, settingsManager5);
        }

        // After the activity is recreated, the FragmentManager restores the tagged fragment, and
        // this lookup keeps a second copy from being added.
        if(this.getSupportFragmentManager().findFragmentByTag("stats-lifecycle-tracker") == null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Container id 0 adds the fragment without a view. commit() runs later, not right
            // away.
            fragmentTransaction.add(0, this.lifecycleTracker, "stats-lifecycle-tracker");
            fragmentTransaction.commit();
        }

        // Applied at the end of creation as well as on each configuration change.
        LocaleSource.applyLocale(this, LocaleSource.resolveLocale(LocaleSource.getLocales(this)));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        IntentUtils.sanitizeExtras(intent);
        // Replaces the stored intent so getIntent returns the new, cleaned one.
        this.setIntent(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The handler gets the result first; super runs only when there is no handler or it
        // returns false.
        if(this.permissionHandler != null && this.permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * When the channel status has changed since the last check, initLeanplum runs again to update
     * the tracker and the record; if the channel is now disabled, in-app messages are suppressed.
     */
    @Override
    public void onResume() {
        int notificationChannel;
        LeanplumSettings settings;
        Application application;
        super.onResume();
        if(this.leanplumActive) {
            notificationChannel = NotificationRequest.getChannelStatus(this, "com_appboy_default_notification_channel");
            if(notificationChannel != this.notificationChannelRes) {
                if(!this.initLeanplum(notificationChannel)) {
                    application = this.getApplication();
                    settings = ((OperaApplication) application).getLeanplumSettings();
                    settings.getClass();
                    LeanplumSettings.suppressMessages();
                }
            }
        }
    }
}
