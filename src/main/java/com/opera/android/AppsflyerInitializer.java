/*
 * Starts the attribution SDK once the user has accepted the EULA, tied to the host activity's
 * lifecycle. onStart either calls initAppsFlyer at once or registers a ChangeRecord listener on
 * the settings and keeps it in deferredInit. onStop and the end of initAppsFlyer both drop that
 * listener and remove this observer from the host lifecycle. initAppsFlyer registers an
 * attribution listener with the shared AppsflyerGlobals callbacks and replays any data already
 * received. It then configures the SDK and initialises it with a ConversionForwarder that feeds
 * those same callbacks, subscribes for deep links and starts tracking.
 */
package com.opera.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.LoggingProperties;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.vellatec.AppsFlyerConversionListener;
import com.vellatec.AppsFlyerLib;
import com.vellatec.AppsFlyerProperties;
import com.opera.android.firebase.PushManager;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.MainThread;
import com.opera.android.utilities.PackageUtils;

import java.util.Collections;
import java.util.Locale;

import unnamed.ActivityWrapper;
import unnamed.AppServices;
import unnamed.AppsFlyerAttributionListener;
import unnamed.AppsFlyerDeepLinkListener;
import unnamed.AppsflyerGlobals;
import unnamed.AttributionApi;
import unnamed.BaseActivity;
import unnamed.CallbackBinder;
import unnamed.ChangeRecord;
import unnamed.InstallReferrerHelper;
import unnamed.AdvertisingIdConnection;
import unnamed.Checks;
import unnamed.PackageInfoCache;
import unnamed.PrefsUtil;
import unnamed.RemoteConfigs;
import unnamed.SharedPreferencesSupplier;
import unnamed.SharedPrefsUtils;
import unnamed.SitesListener;

public final class AppsflyerInitializer implements SitesListener {
    /**
     * Settings listener registered while the EULA is not yet accepted, otherwise null; both exit
     * paths unregister it and set it to null, so it is removed at most once.
     */
    public ChangeRecord deferredInit;
    public final BaseActivity host;
    public final SettingsManager settings;

    public AppsflyerInitializer(BaseActivity host, SettingsManager settings) {
        this.host = host;
        this.settings = settings;
        // Registering at construction lets onStart make the first init attempt; the observer is
        // removed again after init or on stop.
        host.getLifecycle().addObserver(this);
    }

    /**
     * The setup body runs only while AppsflyerGlobals.pending is false, and sets it once done, so it
     * runs once a process. The cleanup after it always runs.
     */
    public final void initAppsFlyer() {
        if (!AppsflyerGlobals.pending) {
            final Context context = host.getApplicationContext();
            // Preferences supplier backed by the main-thread executor; it is only read after the
            // SDK init below.
            final SharedPreferencesSupplier prefs = PrefsUtil.create(context, MainThread.executor, "appsflyer");

            AppsFlyerAttributionListener listener = new AppsFlyerAttributionListener(
                    context, AppServices.getUserState(), AppServices.getNotifications(),
                    PackageInfoCache.getInstance(context));
            // The listener joins the registry before the latest data is read under the lock, so
            // data delivered earlier is replayed here and data delivered later reaches it through
            // the registry.
            AppsflyerGlobals.callbacks.registry.add(listener);
            AttributionApi.AttributionData last;
            synchronized (AppsflyerGlobals.callbacks.lock) {
                last = AppsflyerGlobals.callbacks.latest;
            }
            if (last != null) listener.onAttributionData(last);

            AppsFlyerLib.getInstance().setCurrencyCode("");
            AppsFlyerProperties.getInstance().set("", false);
            // Collection of IMEI, Android ID and OAID is switched off before the SDK is
            // initialised.
            AppsFlyerLib.getInstance().setCollectIMEI(false);
            AppsFlyerLib.getInstance().setCollectAndroidID(false);
            AppsFlyerLib.getInstance().setCollectOaid(false);
            AppsFlyerLib.getInstance().setDisableNetworkData(false);
            AppsFlyerProperties.getInstance().set("disableLogs", false);

            OperaApplication.fromContext(context).getFirebaseTracker().setEnabled(
                    PushManager.ChannelKind.APPSFLYER, false);

            String gpReferrer = OperaApplication.fromContext(context).getNotificationHelper().getValue();
            if ("".equals(gpReferrer)) {
                String installReferrer = Checks.extractField(
                        0,
                        InstallReferrerHelper.getReferrerBySource(
                                context, 0));
                if (installReferrer != null && !installReferrer.equals("") &&
                        !installReferrer.equals("") &&
                        !installReferrer.equals("") &&
                        !installReferrer.equals("")) {
                    AppsFlyerLib.getInstance().setPreinstallAttribution("",
                            null, null);
                }
            }

            // A remote config entry, when present with a non-empty value, is passed to setHost
            // before init.
            RemoteConfigs.RemoteConfigSnapshot.RemoteConfigEntry entry =
                    RemoteConfigs.get(context).getSnapshot().getEntry(23);
            if (entry != null && !entry.value.isEmpty()) {
                AppsFlyerLib.getInstance().setHost("", entry.value);
            }

            // The cast needs the context's application context to be an Application instance, or
            // it throws.
            AppsflyerGlobals.LifecycleCallbacks lifecycleCallbacks =
                    new AppsflyerGlobals.LifecycleCallbacks((Application) context.getApplicationContext());
            AppsFlyerLib.getInstance().init("",
                    new ConversionForwarder(AppsflyerGlobals.callbacks), lifecycleCallbacks);

            SharedPreferences sharedPreferences = prefs.get();

            int launchCount = sharedPreferences.getInt("", 0);
            boolean hasUninstallSwitch = sharedPreferences.getInt("", 0) != 0;
            if (hasUninstallSwitch) {
                SharedPrefsUtils.putInt(sharedPreferences, "", 0);
                if (launchCount > 0) {
                    Collections.singletonMap(
                            "",
                            PackageUtils.getInstallerName(context));
                    AppsFlyerLib.getInstance();
                    LoggingProperties.DisableLogging();
                }
            }

            int backgroundCounter = sharedPreferences.getInt("", 0);
            if (backgroundCounter < 0) {
                int newValue = backgroundCounter + 0;
                SharedPrefsUtils.putInt(sharedPreferences, "", newValue);
                if (newValue >= 0) {
                    AppsFlyerLib.getInstance();
                    LoggingProperties.DisableLogging();
                }
            }

            AppsFlyerLib.getInstance().subscribeForDeepLink(
                    new AppsFlyerDeepLinkListener(context));

            // Set only after the deep-link listener is subscribed.
            AppsflyerGlobals.pending = true;

            boolean isNoApkMirror = false;
            String manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                manufacturer = "";
            } else {
                manufacturer = manufacturer.toLowerCase(Locale.US);
            }
            if (manufacturer.contains("")) {
                String referrer = OperaApplication.fromContext(context).getNotificationHelper().getValue()
                        .toLowerCase(Locale.US);
                if (referrer.contains("")) {
                }
            }
            if (isNoApkMirror) {
                CallbackBinder binder = new CallbackBinder(host, context);
                AdvertisingIdConnection connection = new AdvertisingIdConnection(context, binder);
                Intent intent = new Intent("");
                intent.setPackage("");
                // If binding to the service fails, tracking starts at once instead of through the
                // connection.
                if (!context.bindService(intent, connection,
                        0)) {
                    AppsflyerGlobals.startTracking(host, context);
                }
            } else {
                AppsflyerGlobals.startTracking(host, context);
            }
        }
        // Cleanup runs whether or not setup ran, so a call on a second activity in the same
        // process still drops its own listener and stops observing its host.
        if (deferredInit != null) {
            settings.removeListener(deferredInit);
            deferredInit = null;
        }
        host.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Stopping before the EULA is accepted abandons the deferred init for this host, since
        // removing the observer means onStart will not fire for it again.
        if (deferredInit != null) {
            settings.removeListener(deferredInit);
            deferredInit = null;
        }
        host.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        SettingsManager settingsManager = settings;
        // Accepted: init runs now; otherwise a listener is registered and stored so either exit
        // path can remove it.
        if (settingsManager.isEulaAccepted()) {
            initAppsFlyer();
        } else {
            ChangeRecord listener = new ChangeRecord(this, 0);
            settingsManager.addListener(listener);
            deferredInit = listener;
        }
    }

    /**
     * Hands the attribution SDK's conversion answer to the app's attribution listeners: when the
     * SDK has no conversion data they get a record without values.
     */
    public static final class ConversionForwarder implements AppsFlyerConversionListener {
        /**
         * Shared callbacks that also hold the registry and the latest data that initAppsFlyer
         * reads.
         */
        public final AppsflyerGlobals.Callbacks callbacks;

        public ConversionForwarder(AppsflyerGlobals.Callbacks callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public final void onConversionDataFail(String error) {
            // The error text is not passed on; every failure delivers the same empty-map record.
            callbacks.deliver(new AttributionApi.AttributionData(Collections.emptyMap()));
        }
    }
}
