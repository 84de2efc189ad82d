/*
 * Runs the offline pages migration as a foreground service whose notification tracks progress.
 * onCreate builds a notifier, shows its notification, and, unless the tag's state is 3, subscribes
 * the notifier to the offline page manager's migration tracker. It then configures top controls
 * and ensures the native library is loaded. onDestroy unsubscribes the notifier and drops it.
 */
package com.opera.android.readlater;

import com.browser.operb.R;
import com.opera.android.AppInitializer;
import com.opera.android.LibraryBootstrap;
import com.opera.android.OperaApplication;

import unnamed.NotificationService;
import unnamed.MigrationNotifier;
import unnamed.OfflinePageManager;
import unnamed.OfflinePagesMigration;
import unnamed.ServiceTag;

public class MigrationService extends NotificationService
{
    public static final ServiceTag logger = new ServiceTag(MigrationService.class);

    public MigrationNotifier notifier;

    public MigrationService()
    {
        super(logger);
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        // The notifier must exist before the lookups below, which read its context.
        showForegroundNotification(R.id.offline_pages_migration_service_notification, (notifier = new MigrationNotifier(
                this)).buildNotification());

        // In state 3 the service only shows its notification; it skips observer registration,
        // top-control setup and library loading.
        if (logger.state == 3)
        {
            return;
        }

        final OperaApplication application = (OperaApplication) getApplicationContext();
        application.getNetworkLoader();
        final OfflinePagesMigration queue = ((OfflinePageManager) OperaApplication.fromContext(notifier.context)
                .getNetworkLoader()).migrationTracker;
        queue.observers.addObserver(notifier);
        // Pushes counts that were already recorded, so the notification shows current progress
        // before the next update arrives. A total of zero skips this step.
        if (queue.total > 0)
        {
            notifier.onProgress(queue.progress, queue.total);
        }

        AppInitializer.configureTopControls(this, application.commandLine);

        // Loads the native library; the no-op listener ignores the outcome.
        LibraryBootstrap.ensureLoaded(this, new MigrationService$NoOpListener());
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        ((OfflinePageManager) OperaApplication.fromContext(notifier.context).getNetworkLoader())
                .migrationTracker.observers.removeObserver(notifier);
        // Cleared only after the observer removal above, because that removal reads the notifier's
        // context.
        notifier = null;
    }
}
