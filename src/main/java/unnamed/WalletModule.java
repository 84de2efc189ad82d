package unnamed;

import com.opera.android.wallet2.Migrator;
import com.opera.api.Callback;

/**
 * The wallet feature module as the app sees it: the loaded module (WalletModuleImpl) or a stand-in
 * that queues calls until the module is installed (ModuleLoader.DeferredModule).
 */
public interface WalletModule {
    Migrator getMigrator();

    boolean isLoaded();

    void runWhenLoaded(Runnable callback);

    void migrateIfNeeded(Callback<Boolean> callback, Runnable cancelCallback);

    void resetIfNeeded(Runnable callback);
}
