/*
 * Provider that builds a new SyncManager on every get call; it never caches one. Each manager gets
 * the application, the main-thread dispatcher, the account and sync services, the settings
 * manager, the preloaded activity wrapper and the settings provider. Two listeners are added
 * before the manager is returned, so a caller never receives one without them.
 */
package unnamed;

import com.opera.android.BrowserStateListener;
import com.opera.android.OperaApplication;
import com.opera.android.ServiceLocator;
import com.opera.android.sync.SyncStateManager;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.TouchSyncListener;
import com.opera.android.utilities.MainThread;

public final class TouchManagerProvider implements Provider4 {
    public final ServiceLocator.TouchHolder touchHolder;
    public final OperaApplication.AppActivityWrapper activityWrapper;
    public final OperaApplication application;
    public final Provider4 settingsProvider;

    public TouchManagerProvider(ServiceLocator.TouchHolder touchHolder, OperaApplication.AppActivityWrapper activityWrapper, OperaApplication operaApplication, ServiceFactory settingsProvider2) {
        this.touchHolder = touchHolder;
        this.activityWrapper = activityWrapper;
        this.application = operaApplication;
        this.settingsProvider = settingsProvider2;
    }

    @Override
    public final Object get() {
        Provider4 provider4 = this.settingsProvider;
        this.touchHolder.getClass();
        // The same main-thread dispatcher drives both the wrapper's preload and the SyncManager.
        Dispatcher2 mainThread = MainThread.dispatcher;
        OperaApplication.AppActivityWrapper activityWrapper = this.activityWrapper;
        // The wrapper's preferences start loading before it is handed to SyncManager.
        activityWrapper.preload(mainThread);
        AccountManager2 accountManager2 = AppServices.getHelper();
        SyncStateManager sync = AppServices.getSync();
        OperaApplication operaApplication = this.application;
        // The constructor takes the application twice: as itself, and as the source of its
        // settings manager.
        SyncManager syncManager = new SyncManager(operaApplication, mainThread, accountManager2, sync, operaApplication.getSettingsManager(), activityWrapper, provider4);
        // TouchSyncListener receives the manager it listens to, so it can call back into that
        // manager.
        syncManager.addListener(new TouchSyncListener(syncManager));
        syncManager.addListener(new BrowserStateListener(operaApplication));
        return syncManager;
    }
}
