/*
 * Loads the native library and starts the Chromium engine once per process, and tells each
 * BootListener whether boot succeeded. ensureLoaded moves the shared boot state from not started
 * to loading and runs LibraryLoadTask on a background executor. Its onPostExecute checks the
 * device ABI, restores site permissions, passes settings and a fraud protection service to native
 * calls, and then starts Chromium with a ChromiumStartListener. onSuccess and failBoot set the
 * final state under the shared lock, then notify and clear the queued listeners, so later callers
 * are answered at once from bootState and bootError.
 */
package com.opera.android;

import J.N;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import com.opera.android.browser.FraudProtectionService;
import com.opera.android.browser.NativeStatsTracker;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.SystemSettings;
import com.opera.android.utilities.MainThread;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.RejectedExecutionException;

import org.chromium.net.NetworkChangeNotifier;

import unnamed.AppContext;
import unnamed.AppServices;
import unnamed.AsyncTaskRunner;
import unnamed.BrowserEventSink;
import unnamed.ChromiumLauncher;
import unnamed.TaskRunner4;
import unnamed.AppendHelper;
import unnamed.IoUtils;
import unnamed.InstallTimeStore;
import unnamed.MainThreadHandler;
import unnamed.NativeInitException;
import unnamed.NativeLibraryLoader;
import unnamed.PermissionManager;
import unnamed.PermissionMap;
import unnamed.Permission;
import unnamed.PermissionSyncer;
import unnamed.PermissionType;
import unnamed.SiteChannelManager;
import unnamed.EnumSettings;
import unnamed.FeatureFlags;
import unnamed.AppContextHolder;
import unnamed.StartupMilestones;

public final class LibraryBootstrap {
    // 1: not started, 2: loading, 3: ready, 4: failed
    public static int bootState = 1;
    public static BootError bootError;
    /**
     * Listeners waiting while the state is loading; the list is emptied once they have been told
     * the outcome.
     */
    public static final ArrayList pendingListeners = new ArrayList();
    /**
     * Guards bootState, bootError and pendingListeners. Listeners are called while this lock is
     * held, so a listener that blocks holds up every other boot caller.
     */
    public static final Object lock = new Object();

    public interface BootListener {
        void onBootFailed(BootError bootError);

        void onBootReady();
    }

    public enum BootError {
        LIB_LOAD,
        CHROMIUM_START,
        EMULATED_ARM
    }

    public static void ensureLoaded(Context context, final BootListener bootListener) {
        synchronized (lock) {
            // The ordinal runs from 0 for not started to 3 for failed. Ready and failed answer the
            // listener at once, loading queues it, and only the not-started case goes on to launch
            // the load.
            int i = AppendHelper.ordinal(bootState);
            if (i != 0) {
                if (i == 1) {
                    pendingListeners.add(bootListener);
                    return;
                }
                if (i == 2) {
                    bootListener.onBootReady();
                    return;
                }
                if (i == 3) {
                    bootListener.onBootFailed(bootError);
                    return;
                }
            } else {
                // Switching to loading inside the lock means only the first caller starts the
                // task; the launch itself runs after the lock is released.
                bootState = 2;
                pendingListeners.add(bootListener);
            }
        }
        Context applicationContext = context.getApplicationContext();
        LibraryLoadTask libraryLoadTask = new LibraryLoadTask(applicationContext);
        try {
            libraryLoadTask.executeOnExecutor(AsyncTaskRunner.executor, new Void[0]);
        } catch (RejectedExecutionException e) {
            // A rejected launch fails the boot at once, which also notifies the listener that was
            // just queued.
            failBoot(BootError.LIB_LOAD, e);
        }
    }



    public static final class LibraryLoadTask extends AsyncTask {
        public final Context appContext;

        public LibraryLoadTask(Context ctx) {
            this.appContext = ctx;
        }

        @Override
        public final Object doInBackground(Object[] params) {
            try {
                NativeLibraryLoader loader = NativeLibraryLoader.instance;
                // Loading is skipped when the loader already reports loaded with state 2. load and
                // prepare run under the loader's monitor, and finish runs after it.
                if (!(loader.loaded && loader.state == 2)) {
                    synchronized (loader.monitor) {
                        loader.load(AppContextHolder.context.getApplicationInfo());
                        loader.prepare();
                    }
                    loader.finish();
                }
                return null;
            } catch (UnsatisfiedLinkError e) {
                return e;
            } catch (NativeInitException e) {
                return e;
            }
        }

        @Override
        public final void onPostExecute(Object result) {
            Throwable throwable = (Throwable) result;
            String[] abi = Build.SUPPORTED_32_BIT_ABIS;
            boolean emulatedArm32Bit = false;
            // Scans the 32-bit ABIs in the device's preference order, and x86 listed ahead of
            // armeabi-v7a marks emulated ARM. For example, {x86, armeabi-v7a} fails with
            // EMULATED_ARM, while {armeabi-v7a, x86} or an empty list passes. This check wins even
            // over a successful load.
            for (String abiName : abi) {
                if ("armeabi-v7a".equals(abiName)) {
                    break;
                }
                if ("x86".equals(abiName)) {
                    emulatedArm32Bit = true;
                    break;
                }
            }
            if (emulatedArm32Bit) {
                failBoot(BootError.EMULATED_ARM, null);
            } else if (throwable == null) {
                final Context context = this.appContext;
                Object crashLock = com.opera.android.crashhandler.CrashReporter.lock;
                com.opera.android.crashhandler.CrashReporter crashReporter = com.opera.android.crashhandler.CrashReporter.instance;
                // Pending crash reports are loaded before the crash reporter's task of kind 20 is
                // posted to the main thread.
                crashReporter.pendingReports.load();
                MainThread.post(new TaskRunner4(crashReporter, 20));
                final OperaApplication opera = (OperaApplication) context.getApplicationContext();
                Handler handler = MainThread.handler;
                final SettingsManager settings = opera.getSettingsManager();
                final BrowserEventSink deviceOwner = AppServices.getNotifications();
                final PermissionSyncer syncer = new PermissionSyncer(context, handler);
                // The permission manager becomes the singleton before settings are ensured loaded
                // and before its normal store is filled below.
                PermissionManager.instance = new PermissionManager(settings, syncer, deviceOwner);
                settings.ensureLoaded();
                PermissionManager mgr = PermissionManager.instance;
                PermissionMap permissionMap = mgr.normalStore;
                HashMap map = null;
                ObjectInputStream stream = null;
                try {
                    // Saved site permissions are read from the app's private file, and the stream
                    // is closed on every path.
                    stream = new ObjectInputStream(new BufferedInputStream(context.openFileInput("permissions.bin")));
                    map = PermissionSyncer.readPermissions(stream);
                } catch (ClassNotFoundException | IOException e) {
                    // Missing or unreadable file: the defaults below are used.
                    map = null;
                } finally {
                    IoUtils.closeQuietly(stream);
                }
                // The defaults grant notifications to two fixed sites. Each site gets its own
                // EnumSettings built from the same defaults.
                if (map == null) {
                    map = new HashMap();
                    EnumSettings defaults = new EnumSettings();
                    PermissionType type = PermissionType.NOTIFICATIONS;
                    Permission status = Permission.GRANTED;
                    EnumSettings.SettingEntry entry = new EnumSettings.SettingEntry(status, true);
                    defaults.settings.put(type, entry);
                    map.put("https://m.facebook.com/", new EnumSettings(defaults));
                    map.put("https://www.facebook.com/", new EnumSettings(defaults));
                }
                // The store is replaced as a whole under its own lock, dropping any entries it
                // held before.
                synchronized (permissionMap.lock) {
                    permissionMap.map.clear();
                    permissionMap.map.putAll(map);
                }
                // Registered only on API 26 and up, where Android has notification channels.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    SiteChannelManager.register();
                }
                SettingsManager settings2 = opera.getSettingsManager();
                N.MVDEKr1W(settings2);
                SystemSettings systemSettings = settings2.systemSettings;
                N.MzXjq3Qm(systemSettings);
                FraudProtectionService fraudProtectionService = new FraudProtectionService(InstallTimeStore.getInstance(context));
                N.M_MBrAUw(fraudProtectionService);
                NetworkChangeNotifier.init();
                NetworkChangeNotifier.setAutoDetectConnectivityState(true);
                try {
                    // A NativeInitException thrown while starting counts as a CHROMIUM_START
                    // failure; otherwise the outcome arrives through ChromiumStartListener.
                    ChromiumLauncher.getInstance().start(new ChromiumStartListener());
                } catch (NativeInitException e) {
                    failBoot(BootError.CHROMIUM_START, e);
                }
            } else {
                failBoot(BootError.LIB_LOAD, throwable);
            }
        }
    }

    public static final class ChromiumStartListener implements ChromiumLauncher.Callback {
        public ChromiumStartListener() {
        }

        @Override
        public final void onSuccess() {
            BrowserEventSink deviceOwner = AppServices.getNotifications();
            NativeStatsTracker browserStats = new NativeStatsTracker(deviceOwner);
            N.MqKMb1xK(browserStats);
            synchronized (LibraryBootstrap.lock) {
                // Ready is set before the listeners run, so a listener that calls ensureLoaded
                // again is answered at once from the ready state.
                bootState = 3;
                StartupMilestones.record(1);
                Iterator it = pendingListeners.iterator();
                while (it.hasNext()) {
                    BootListener listener = (BootListener) it.next();
                    listener.onBootReady();
                }
                pendingListeners.clear();
            }
            // Start-up stage 9: the engine has started, so the work waiting for it runs.
            FeatureFlags.reachStage(9);
        }

        @Override
        public final void onFailure() {
            failBoot(BootError.CHROMIUM_START, null);
        }
    }

    public static void failBoot(BootError error, Throwable throwable) {
        // For example, a rejected launch reports "MainLibraryBoot: LIB_LOAD" with the exception
        // text as detail, while a null throwable leaves the detail empty.
        String extra = throwable != null ? throwable.toString() : "";
        com.opera.android.crashhandler.CrashReporter.report("MainLibraryBoot: " + error.toString(), extra);
        synchronized (lock) {
            // State 4 and the error persist, so each later ensureLoaded call gets onBootFailed
            // with this error and the load is not tried again.
            bootState = 4;
            bootError = error;
            Iterator it = pendingListeners.iterator();
            while (it.hasNext()) {
                BootListener listener = (BootListener) it.next();
                listener.onBootFailed(error);
            }
            pendingListeners.clear();
        }
    }
}
