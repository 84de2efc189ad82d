/*
 * Keeps one process-wide instance that owns the ads settings service. createService must run
 * before initialize, because initialize calls the service directly and a null service causes an
 * uncaught NullPointerException. initialize starts a background startup task at most once per
 * guard, then initializes the service and attaches a binder.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal._ads.zzbrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MobileAdsManager {
    public static MobileAdsManager instance;

    public final Object lock = new Object();
    public boolean initialized = false;
    public boolean initializing = false;
    public final Object stateLock = new Object();
    public AdRequestSettings requestConfig = new AdRequestSettings(new ArrayList());
    public final ArrayList adapters = new ArrayList();
    public AdsSettingsService service;

    /**
     * Locking on the class makes concurrent first calls create only one instance.
     */
    public static MobileAdsManager getInstance() {
        synchronized (MobileAdsManager.class) {
            if (instance == null) {
                instance = new MobileAdsManager();
            }
            return instance;
        }
    }

    /**
     * Each element's d field becomes a key. Duplicate keys collapse into one entry, and an empty
     * list yields an empty map.
     */
    public static StatusSnapshot buildStatusMap(List list) {
        HashMap hashMap = new HashMap();
        for (zzbrl status : (List<zzbrl>) list) {
            hashMap.put(status.d, new ReadyStatus());
        }
        return new StatusSnapshot(hashMap, 3);
    }

    public final void initialize(Context context) {
        try {
            if (StartupGuard.instance == null) {
                StartupGuard.instance = new StartupGuard();
            }
            StartupGuard guard = StartupGuard.instance;
            // compareAndSet lets only the first caller start the thread; later calls skip straight
            // to the service.
            if (guard.started.compareAndSet(false, true)) {
                new Thread(new StartupTask(context)).start();
            }
            // Only RemoteException from these two calls is caught and logged; other exceptions
            // propagate.
            this.service.initialize();
            this.service.attach(new ByteArrayBinder<>(null));
        } catch (RemoteException e) {
            // Initialization failures are logged.
            AdsLogSink logger = AdsLog.sink;
            logger.log("Ads settings service initialization failed", e);
        }
    }

    public final void createService(Context context) {
        // Loads the service only once; later calls keep the existing instance.
        if (this.service == null) {
            this.service = (AdsSettingsService) new SettingsServiceLoader(AdClientRegistry.instance.clientManager, context).load(context, false);
        }
    }
}
