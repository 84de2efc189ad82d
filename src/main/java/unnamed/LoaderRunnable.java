package unnamed;

import com.opera.android.suggested_sites.SuggestedSitesProvider;

/**
 * Runs when an icon loader's batch ends (CallbackDispatcher kind 24 makes kind 14): the batch is
 * done and the task waiting on it runs, once.
 */
public final class LoaderRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public LoaderRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14: {
                SuggestedSitesProvider.IconLoader loader = (SuggestedSitesProvider.IconLoader) target;
                loader.currentBatch = null;
                Runnable task = loader.pendingCallback;
                loader.pendingCallback = null;
                if (task != null) {
                    task.run();
                }
                return;
            }
            default:
                throw new IllegalStateException("LoaderRunnable kind " + kind);
        }
    }
}
