/*
 * Tracks whether a premium upgrade notification is pending, keeping the flag in GeneralPrefs under
 * "premium.upgrade_notification.is_pending" and tying it to a subscription-status observer.
 * markPending sets the flag and attaches premiumObserver to both the lifecycle and the status
 * stream, at most once. clearPending clears the flag, cancels any pendingTask and unregisters the
 * observer. checkVpnUpgrade takes a separate path: it queues a VPN restore dialog at once when VPN
 * Pro is available. Otherwise it installs one listener through vpnObserver, which removes it again
 * when the lifecycle is destroyed.
 */
package com.opera.android.premium.ui;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.DialogQueue;
import com.opera.android.vpn.VpnController;

import unnamed.ChainedTask;
import unnamed.Dispatcher2;
import unnamed.TaskExecutor;
import unnamed.ViewTaskRunnable;
import unnamed.VpnProUpgradeListener;
import unnamed.VpnRestoreDialogConfig;
import unnamed.VpnStateSource;

public final class PremiumUpgradeNotifier {

  public final PremiumUpgradeObserver premiumObserver;
  public final VpnProUpgradeObserver vpnObserver;

  public final Context context;
  public final Lifecycle lifecycle;
  public final TaskExecutor sessionState;
  public final DialogQueue host;
  public AlertDialogRequest notification;
  public ChainedTask<Void, Void> pendingTask;

  public PremiumUpgradeNotifier(
          BrowserActivity activity,
          LifecycleRegistry lifecycleOwner,
          VpnStateSource subscriptionModel,
          DialogQueue uiHost,
          Dispatcher2 sessionState,
          VpnProUpgradeObserver vpnObserver) {
    context = activity;
    lifecycle = lifecycleOwner;
    host = uiHost;
    this.sessionState = sessionState;
    this.vpnObserver = vpnObserver;
    // The observer is only built here, not attached; markPending does the attaching.
    premiumObserver = new PremiumUpgradeObserver(lifecycleOwner, subscriptionModel, new ViewTaskRunnable(this, 26));
  }

  public final void clearPending() {
    GeneralPrefs.Editor editor = GeneralPrefs.getInstance(context).edit();
    editor.editor.putBoolean("premium.upgrade_notification.is_pending", false);
    editor.apply();

    // The field is nulled after cancelling so a later clearPending finds nothing left to cancel.
    if (pendingTask != null) {
      pendingTask.cancel(false);
      pendingTask = null;
    }

    premiumObserver.unregister();
  }

  public final void markPending() {
    GeneralPrefs.Editor editor = GeneralPrefs.getInstance(context).edit();
    editor.editor.putBoolean("premium.upgrade_notification.is_pending", true);
    editor.apply();

    // The registered check keeps repeated markPending calls from adding the same observer a second
    // time.
    if (!premiumObserver.registered) {
      Lifecycle observedLifecycle = premiumObserver.lifecycle;
      // On a destroyed lifecycle nothing is attached, but the pending flag written above is still
      // kept.
      if (observedLifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
        premiumObserver.registered = true;
        observedLifecycle.addObserver(premiumObserver);
        // observeForever is not bound to the lifecycle, so this subscription stays until the
        // observer is unregistered.
        premiumObserver.subscriptionSource.getStatus().observeForever(premiumObserver);
      }
    }
  }

  public final void checkVpnUpgrade() {
    VpnController vpnManager = vpnObserver.vpnManager;
    // When VPN Pro is already available, the dialog is queued directly and no listener is
    // installed.
    if (vpnManager.isVpnProAvailable()) {
      vpnObserver.uiHost.enqueue(new VpnRestoreDialogConfig(vpnManager));
    } else if (vpnObserver.pendingVpnListener == null) {
      // Wait for VPN Pro to become available while the lifecycle is still alive.
      Lifecycle observedLifecycle = vpnObserver.lifecycle;
      // The null check on pendingVpnListener means only one listener waits at a time; onDestroy
      // clears it so a later call can install a fresh one.
      if (observedLifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
        vpnObserver.pendingVpnListener = new VpnProUpgradeListener(vpnObserver);
        vpnManager.addObserver(vpnObserver.pendingVpnListener);
        observedLifecycle.addObserver(vpnObserver);
      }
    }
  }
}
