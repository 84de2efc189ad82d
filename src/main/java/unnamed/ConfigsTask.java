package unnamed;

import com.opera.android.OperaApplication;

/**
 * Run once the service credentials (RemoteConfigs) are read at startup: takes the loaded
 * snapshot so later readers on the main thread find it in memory.
 */
public final class ConfigsTask implements Runnable {
    public final OperaApplication application;
    public final RemoteConfigs configs;
    public RemoteConfigs.RemoteConfigSnapshot snapshot;

    public ConfigsTask(OperaApplication application, RemoteConfigs configs) {
        this.application = application;
        this.configs = configs;
    }

    @Override
    public final void run() {
        snapshot = configs.getSnapshot();
    }
}
