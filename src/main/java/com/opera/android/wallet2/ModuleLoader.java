/*
 * Loads the wallet feature module through ConfigResolver, and stands in for it with a
 * DeferredModule that queues calls while the module is not yet available. initialize retries the
 * load; on success it first drains the deferred module's queue, then points the deferred migrator
 * at the real migrator and drains that queue. installModule starts a split install of the named
 * module with success and failure listeners. The holder, deferred and installRequested fields are
 * shared with WalletManager.loadModule, which creates the deferred module and requests
 * installation.
 */
package com.opera.android.wallet2;

import android.content.Context;

import com.browser.operb.R;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.tasks.Task;
import com.opera.api.Callback;

import java.util.ArrayDeque;

import unnamed.ActionRunnable2;
import unnamed.AppTask;
import unnamed.BaseActivity;
import unnamed.ConfigResolver;
import unnamed.DeferredCall;
import unnamed.DispatchingListener;
import unnamed.InstallListener;
import unnamed.IntentUtils;
import unnamed.TaskRunnable13;
import unnamed.WalletModule;

public final class ModuleLoader {

    public ConfigResolver.ModuleHolder<WalletModule> holder;
    public DeferredModule deferred;
    public boolean installRequested;

    /**
     * Asks ConfigResolver to construct WalletModuleImpl with the wallet context, using the
     * application context and the module-name resource. The result is stored in holder even when
     * it is null, so a failed attempt also clears any earlier holder.
     */
    public final boolean tryLoadModule(Context context, WalletContext wallet_context) {
        context = context.getApplicationContext();
        String wallet_module_name = context.getString(R.string.module_feature_wallet);
        holder = ConfigResolver.load(context, wallet_module_name, "com.opera.android.wallet2.WalletModuleImpl", new Class<?>[] { WalletContext.class }, wallet_context);
        return holder != null;
    }

    public final void initialize(Context context, WalletContext wallet_context) {
        // Clearing the flag first lets a later loadModule call request installation again if this
        // load fails.
        installRequested = false;
        if(tryLoadModule(context, wallet_context)) {
            if(deferred == null) {
                return;
            }
            // Queued calls run in the order they were added. The queued migrateIfNeeded entries
            // re-enter DeferredModule, which now forwards them because holder is set.
            while(true) {
                Runnable pending_call = deferred.pendingCalls.pollFirst();
                if(pending_call == null) {
                    break;
                }
                pending_call.run();
            }
            // The delegate is set before this queue is drained, so calls made from now on go
            // straight to the loaded migrator while the queued ones still run in order.
            deferred.deferredMigrator.delegate = holder.module.getMigrator();
            while(true) {
                Runnable pending_call = deferred.deferredMigrator.pendingCalls.pollFirst();
                if(pending_call == null) {
                    break;
                }
                pending_call.run();
            }
        }
        else {
            // On failure the wallet context is reset; WalletContextImpl.reset has an empty body.
            wallet_context.reset();
        }
    }

    public final void installModule(Context context, SplitInstallManager install_manager, String wallet_module_name, BaseActivity activity, WalletContext wallet_context) {
        SplitInstallRequest request = SplitInstallRequest.newBuilder().addModule(wallet_module_name).build();
        // Masking with 65535 keeps only the low 16 bits, so the id lies between 0 and 65535.
        int install_id = IntentUtils.nextRandomInt() & 65535;
        Task<Integer> install_task = install_manager.startInstall(request);
        install_task.addOnSuccessListener(new InstallListener(this, context, install_manager, activity, install_id, wallet_context));
        install_task.addOnFailureListener(new DispatchingListener(this, 9, wallet_context));
    }

    /**
     * Migrator that forwards to delegate once it is set and queues calls in arrival order until
     * then. It never drains its own queue; ModuleLoader.initialize does that.
     */
    public static final class DeferredMigrator implements Migrator {
        public Migrator delegate;
        public final ArrayDeque<Runnable> pendingCalls = new ArrayDeque<>();

        @Override
        public final void checkMigrated(Callback<Boolean> migration_callback) {
            if(delegate == null) {
                pendingCalls.addLast(new TaskRunnable13(this, 13, migration_callback));
            }
            else {
                delegate.checkMigrated(migration_callback);
            }
        }

        @Override
        public final void startMigration(WalletContext.WalletObserver observer, Callback<Migration> migration_callback, Runnable migration_complete_events_noop) {
            if(delegate == null) {
                pendingCalls.addLast(new DeferredCall(this, observer, migration_callback, migration_complete_events_noop, 1));
            }
            else {
                delegate.startMigration(observer, migration_callback, migration_complete_events_noop);
            }
        }
    }

    /**
     * Inner class, so every method reads the loader's current holder. Each WalletModule call
     * forwards to holder.module once the module is loaded and is otherwise queued in pendingCalls
     * for initialize. getMigrator keeps returning the deferred migrator even after loading; the
     * migrator only forwards because initialize sets its delegate.
     */
    public final class DeferredModule implements WalletModule {
        public final ArrayDeque<Runnable> pendingCalls = new ArrayDeque<>();
        public final DeferredMigrator deferredMigrator = new DeferredMigrator();

        @Override
        public final Migrator getMigrator() {
            return this.deferredMigrator;
        }

        @Override
        public final boolean isLoaded() {
            return holder != null;
        }

        @Override
        public final void migrateIfNeeded(Callback<Boolean> migration_callback, Runnable migrated_events_noop) {
            if (holder == null) {
                // The lambda calls this same method again, so when initialize drains the queue
                // with holder set, the call reaches the loaded module.
                pendingCalls.addLast(() -> migrateIfNeeded(migration_callback, migrated_events_noop));
            } else {
                holder.module.migrateIfNeeded(migration_callback, migrated_events_noop);
            }
        }

        @Override
        public final void resetIfNeeded(Runnable reset_noop) {
            if (holder == null) {
                pendingCalls.addLast(new ActionRunnable2(this, 20, reset_noop));
            } else {
                holder.module.resetIfNeeded(reset_noop);
            }
        }

        @Override
        public final void runWhenLoaded(Runnable r) {
            if (holder == null) {
                pendingCalls.addLast(new AppTask(this, 17, r));
            } else {
                holder.module.runWhenLoaded(r);
            }
        }
    }
}
