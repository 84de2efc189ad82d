/*
 * Follows one split-install session until it ends, calling onInstalled on success or onError with
 * "canceled" or "failed". start runs onInstalled at once for session ID 0; otherwise it builds a
 * monitor, which registers the state listener and an optional lifecycle observer, and then asks
 * for the session's current state. onStateUpdate ignores other sessions, and each final status
 * calls cancel first, which sets the cancelled flag, drops the dialog host and lifecycle owner,
 * and unregisters the listener so later updates are ignored. When the owner is destroyed, the
 * lifecycle observer clears the dialog host, so no confirmation dialog is started on it
 * afterwards.
 */
package com.opera.android.splitinstall;

import android.content.Context;
import android.content.IntentSender;

import com.opera.android.OperaApplication;
import com.opera.android.ui.UiBridge;
import com.opera.api.Callback;

import androidx.lifecycle.LifecycleOwner;
import unnamed.NotificationBuilder2;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import unnamed.DispatchAdapter2;

public final class MonitorSplitInstallSession {

    public final Context context;
    public final SplitInstallManager manager;
    public final int sessionId;
    public final int requestCode;
    public IntentSenderForResultStarter activeDialog;
    public LifecycleOwner lifecycleOwner;
    public final Runnable onInstalled;
    public final Callback<String> onError;
    /**
     * A single stored method reference is used so that cancel unregisters the same instance that
     * the constructor registered.
     */
    public final SplitInstallStateUpdatedListener sessionListener = this::onStateUpdate;
    public final UiBridge lifecycleBridge = new UiBridge() {
        @Override
        public final void onDestroy(LifecycleOwner owner) {
            owner.getLifecycle().removeObserver(this);
            // Once the host is gone, a later confirmation status leads to cancelInstall instead of
            // a dialog.
            activeDialog = null;
            lifecycleOwner = null;
        }
    };
    public boolean cancelled;

    public MonitorSplitInstallSession(Context context, SplitInstallManager manager, int sessionId, IntentSenderForResultStarter activeDialog,
                                      LifecycleOwner lifecycleOwner, int requestCode, Runnable onInstalled, Callback<String> onError) {
        // Stores the application context, which stays valid after the lifecycle owner is
        // destroyed.
        this.context = context.getApplicationContext();
        this.manager = manager;
        this.sessionId = sessionId;
        this.requestCode = requestCode;
        this.activeDialog = activeDialog;
        this.lifecycleOwner = lifecycleOwner;
        this.onInstalled = onInstalled;
        this.onError = onError;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(lifecycleBridge);
        }
        manager.registerListener(sessionListener);
    }

    public static MonitorSplitInstallSession start(Context context, SplitInstallManager manager, int sessionId,
                                                   IntentSenderForResultStarter activeDialog, LifecycleOwner lifecycleOwner,
                                                   int requestCode, Runnable onInstalled, Callback<String> onCancelled)
    {
        // A session ID of 0 means there is nothing to wait for: onInstalled runs at once, no
        // monitor is built, and the caller gets null.
        if (sessionId == 0) {
            onInstalled.run();
            return null;
        }
        final MonitorSplitInstallSession monitorSplitInstallSession = new MonitorSplitInstallSession(
                context, manager, sessionId, activeDialog, lifecycleOwner, requestCode, onInstalled, onCancelled);
        // The current session state is requested once right after registration, and the result is
        // handed to the adapter together with this monitor.
        manager.getSessionState(sessionId).addOnSuccessListener(new DispatchAdapter2(monitorSplitInstallSession, 26)::onSuccess);
        return monitorSplitInstallSession;
    }

    public final void onStateUpdate(SplitInstallSessionState state) {
        SplitInstallManager manager = this.manager;
        // The manager delivers updates for every session, so updates for other session IDs and any
        // update after cancel are dropped.
        if (cancelled || state.sessionId() != sessionId) {
            return;
        }
        Context context = this.context;
        switch (state.status()) {
            // cancel runs before each callback, so the monitor is already unregistered and inert
            // when the caller reacts.
            case 7: {
                cancel();
                onError.onResult("canceled");
                break;
            }
            case 6: {
                cancel();
                onError.onResult("failed");
                break;
            }
            case 5: {
                cancel();
                // On success, the notification helper is called with the application instance
                // before onInstalled runs.
                NotificationBuilder2.onSplitInstalled(OperaApplication.fromContext(context));
                onInstalled.run();
                break;
            }
            case 8: {
                // The user has to confirm the install; without a dialog host the session is dropped.
                try {
                    final IntentSenderForResultStarter activeDialog = this.activeDialog;
                    if (activeDialog != null) {
                        // When the dialog starts, the method returns with the listener still
                        // registered, so the status that follows the user's choice is still
                        // handled.
                        if (manager.startConfirmationDialogForResult(state, activeDialog, requestCode)) {
                            return;
                        }
                    }
                } catch (IntentSender.SendIntentException ignored) {
                }
                // With no host, a failed start or an IntentSender error, the install is cancelled;
                // the listener stays registered, so later statuses for this session are still
                // handled.
                if (!cancelled) {
                    manager.cancelInstall(sessionId);
                }
                break;
            }
        }
    }

    public final void cancel() {
        // Returning early makes repeated calls do nothing, so the listener and observer are
        // removed only once.
        if (cancelled) {
            return;
        }
        cancelled = true;
        activeDialog = null;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleBridge);
            lifecycleOwner = null;
        }
        SplitInstallStateUpdatedListener listener = sessionListener;
        manager.unregisterListener(listener);
    }
}
