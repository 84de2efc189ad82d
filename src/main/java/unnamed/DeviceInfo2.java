/*
 * Gathers device and app attributes into a DeviceInfo2 and delivers it through a callback.
 * fetchAsync starts a DeviceInfoTask through AsyncTaskRunner. On a background thread, the task
 * reads memory, installed packages, locale, signature, installer, install time, stored install id,
 * network operator, advertising id and screen class. It then waits on readyLatch until other code
 * has set pendingReferrer and pendingSession and counted the latch down. onPostExecute hands the
 * result to the callback and substitutes an empty DeviceInfo2 when collection returned null.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.browser.operb.R;
import com.opera.android.utilities.PackageUtils;
import com.opera.api.Callback;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class DeviceInfo2 {
    public static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(3L);
    public static final int NO_FLAGS = 0;
    public final String packageName;
    public final String manufacturer;
    public final String locale;
    public final String adId;
    public final String carrierName;
    public final String installerPackage;
    public final String osRelease;
    public final int buildFlags;
    public final int formFactor;
    public final int firstInstallTime;
    public final long totalMemoryMb;
    public final String clientId;
    public final String capabilities;
    public final boolean playStoreInstalled;
    public final String sessionId;
    public final boolean socialAppsInstalled;
    public final String referrer;
    public final String appSignature;
    public final String model;

    /**
     * Empty value used when collection yields nothing: zero memory, both flags false, empty
     * strings, a null installer package and form factor 1. The three Build fields are still read
     * from the device.
     */
    public DeviceInfo2() {
        this(0L, false, false, "", "", "", 0, null, 0, "", "", "", "", "", "", 1);
    }

    /**
     * Fields are filled by position, and several parameter names differ from the field they set.
     * The sixteen arguments go in turn to totalMemoryMb, playStoreInstalled, socialAppsInstalled,
     * locale, packageName, appSignature, buildFlags, installerPackage, firstInstallTime, clientId,
     * carrierName, adId, capabilities, referrer, sessionId and formFactor. osRelease, manufacturer
     * and model always come from Build, not from arguments.
     */
    public DeviceInfo2(long memoryMb, boolean hasPlayStore, boolean hasSocialApps,
            String device, String appVersion, String appSignature,
            int buildId, String installSource, int firstInstallTime,
            String channel, String installerPackage, String model,
            String osRelease, String manufacturer, String buildFlags, int formFactor) {
        this.osRelease = Build.VERSION.RELEASE;
        this.manufacturer = Build.MANUFACTURER;
        this.model = Build.MODEL;
        this.totalMemoryMb = memoryMb;
        this.playStoreInstalled = hasPlayStore;
        this.socialAppsInstalled = hasSocialApps;
        this.locale = device;
        this.packageName = appVersion;
        this.appSignature = appSignature;
        this.buildFlags = buildId;
        this.installerPackage = installSource;
        this.firstInstallTime = firstInstallTime;
        this.clientId = channel;
        this.carrierName = installerPackage;
        this.adId = model;
        this.capabilities = osRelease;
        this.referrer = manufacturer;
        this.sessionId = buildFlags;
        this.formFactor = formFactor;
    }

    public static void fetchAsync(DeviceInfoTask deviceInfoTask) {
        // When the task is accepted it runs asynchronously and reports through onPostExecute.
        if (AsyncTaskRunner.tryExecute(deviceInfoTask, new Void[0])) {
            return;
        }
        // If the task could not be started, it is marked finished and the info is collected on the
        // calling thread. That happens only when readyLatch has already been released; otherwise
        // nothing is delivered here.
        deviceInfoTask.finished = true;
        if (deviceInfoTask.readyLatch.getCount() == 0) {
            DeviceInfo2 collectInfo = deviceInfoTask.collectInfo();
            if (collectInfo == null) {
                collectInfo = new DeviceInfo2();
            }
            deviceInfoTask.callback.onResult2(collectInfo);
        }
    }

    public final static class DeviceInfoTask extends AsyncTask {
        public String pendingReferrer;
        public String pendingSession;
        public boolean finished;
        public final CountDownLatch readyLatch = new CountDownLatch(1);
        public final Context appContext;
        public final Callback<DeviceInfo2> callback;

        public DeviceInfoTask(Context context, DispatchCallback8 dispatchCallback8) {
            // Holds the application context rather than the given one, whose lifetime may be
            // shorter.
            this.appContext = context.getApplicationContext();
            this.callback = dispatchCallback8;
        }

        public final DeviceInfo2 collectInfo() {
            Context context = this.appContext;
            // Converts bytes to mebibytes by two truncating divisions: 4294967296 bytes gives
            // 4096.
            long memoryMb = SystemUtils.getMemoryBytes(context) / 1024L / 1024L;
            int gmsVersion = com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            int availability = GmsAvailability.getAvailabilityCode(context, 12451000);
            int phoneFormFactor = 1;
            // The Play Store counts only when the availability check returns 0 and the named
            // package is installed.
            boolean hasPlayStore = availability == 0 && PackageUtils.isInstalled(context, "111com.android.vending");
            // True if any one of three package names is installed.
            boolean hasSocialApps = PackageUtils.isInstalled(context, "com.facebook.katana")
                    || PackageUtils.isInstalled(context, "com.facebook.lite")
                    || PackageUtils.isInstalled(context, "com.instagram.android");
            String localeTag = ConsensusUtils.formatLocale(Locale.getDefault());
            String packageName = context.getPackageName();
            String signature = PackageUtils.getAppSignature(context);
            String installer = StringUtils.normalize(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
            // firstInstallTime is in milliseconds; dividing by 1000 gives seconds, which are then
            // cast to int.
            int installTime = (int) (PackageUtils.getPackageInfo(context, context.getPackageName()).firstInstallTime / 1000L);
            InstallTimeStore.InstallTimeInfo readInstallTime = InstallTimeStore.getInstance(context).readInstallTime();
            // A missing stored record falls back to the install id of the EMPTY record.
            String installId = (readInstallTime == null ? InstallTimeStore.InstallTimeInfo.EMPTY : readInstallTime).installId;
            String networkOperator;
            // An absent service, a null operator or any thrown failure all yield an empty string,
            // so this value is never null.
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager != null) {
                    networkOperator = telephonyManager.getNetworkOperator();
                    if (networkOperator == null) {
                        networkOperator = "";
                    }
                } else {
                    networkOperator = "";
                }
            } catch (Throwable unused) {
                networkOperator = "";
            }
            String advertisingId = (String) SystemUtils.createProvider(context).get();
            // Gives "160013" when isAvailable() is false and "422173" when it is true.
            String flags = Integer.toString((SingletonHolder.obtain().isAvailable() ? 262169 : 9) | 4 | 0x100 | 0x2000 | 0x4000 | 0x1000 | 0x20000);
            // A true tablet resource selects 2, otherwise 1, before toSortOrder converts it.
            int sortOrder = ConstantNames.toSortOrder(context.getResources().getBoolean(R.bool.tablet) ? 2 : phoneFormFactor);
            try {
                // Blocks until other code counts readyLatch down. pendingReferrer and
                // pendingSession are read only after this point, so they must be set before the
                // release.
                this.readyLatch.await();
            } catch (InterruptedException unused) {
                // Interruption yields null, which both delivery paths replace with an empty
                // DeviceInfo2.
                return null;
            }
            return new DeviceInfo2(memoryMb, hasPlayStore, hasSocialApps, localeTag, packageName, signature, 1907417204, installer, installTime,
                    installId, networkOperator, advertisingId, flags, this.pendingReferrer, this.pendingSession, sortOrder);
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            return collectInfo();
        }

        @Override
        public final void onPostExecute(Object obj) {
            DeviceInfo2 deviceInfo2 = (DeviceInfo2) obj;
            if (deviceInfo2 == null) {
                deviceInfo2 = new DeviceInfo2();
            }
            this.callback.onResult2(deviceInfo2);
        }
    }
}
