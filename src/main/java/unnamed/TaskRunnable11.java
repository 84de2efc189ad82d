/*
 * Runs one of ten deferred actions on target, selected by kind. The actions are: removing and
 * running a pending sync task, relaying out a hidden tab gallery, reporting true to a callback,
 * refreshing touch devices and notifying listeners, disabling translate offers, failing a
 * translation, finishing a VPN module install, enabling VPN on start, requesting wallet accounts,
 * and hiding a wallpaper zoom hint. Each kind casts target to its own type, so the constructor's
 * object and kind must match.
 */
package unnamed;


import android.view.View;
import com.opera.android.sync.SyncManagerUiBridge;
import com.opera.android.tabui.LayoutRefreshTask;
import com.opera.android.tabui.TabGalleryContainer;
import com.opera.android.touch.TouchDevices;
import com.opera.android.vpn.VpnController;
import com.opera.android.vpn.VpnModule;
import com.opera.android.wallet2.ManagerAccessImpl;
import com.opera.android.wallet2.WalletInitializer2;
import com.opera.android.wallet2.WalletRpc;
import com.opera.android.wallpaper.WallpaperPreviewFragment;
import com.opera.api.Callback;

import java.util.Iterator;

public final class TaskRunnable11
implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable11(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                SyncManagerUiBridge.PendingTask pendingTask = (SyncManagerUiBridge.PendingTask) target;
                // The task leaves its bridge before it runs, not after.
                pendingTask.bridge.remove(pendingTask);
                pendingTask.task.run();
                return;
            }
            case 1: {
                TabGalleryContainer container = (TabGalleryContainer) target;
                // The relayout is posted only while the gallery is hidden, and it runs on a later
                // pass of the view's message queue.
                if (container.galleryHidden) {
                    container.post(new LayoutRefreshTask(container.tabGallery));
                }
                return;
            }
            case 2: {
                Callback callback = (Callback) target;
                // A null callback is allowed and is simply skipped.
                if (callback != null) {
                    callback.onResult(Boolean.TRUE);
                }
                return;
            }
            case 3: {
                TouchDevices touchDevices = (TouchDevices) target;
                // Each listener is called after the refresh has finished.
                touchDevices.refreshDevices(true);
                Iterator<TouchDevices.StateListener> iterator = touchDevices.listeners.iterator();
                while (true) {
                    // The iterator is cast to the observer list's iterator type, and listeners are
                    // told one by one until it is exhausted.
                    org.chromium.base.b.a observerIterator = (org.chromium.base.b.a) iterator;
                    if (!observerIterator.hasNext()) {
                        return;
                    }
                    ((TouchDevices.StateListener) observerIterator.next()).onTaskAdded();
                }
            }
            case 4: {
                TranslateController controller = (TranslateController) target;
                controller.offers.setEnabled(false);
                controller.stateManager.apply();
                return;
            }
            case 5: {
                TranslationResult result = (TranslationResult) target;
                // The translation ends with the network error (code 6).
                result.status.setValue(new TranslationStatus.Error(6));
                return;
            }
            case 6: {
                // The VPN module finished installing: the session loads it and replays the calls
                // asked for meanwhile.
                ((VpnModule.DelegatingSession) target).onInstalled();
                return;
            }
            case 7: {
                VpnController controller = (VpnController) target;
                controller.enableOnStart();
                return;
            }
            case 8: {
                WalletInitializer2 initializer = (WalletInitializer2) target;
                int state = initializer.state;
                // Accounts are requested only in states 2 and 3. The reply to wallet_getAccounts
                // reaches ActionBarHost through WalletCallbackAdapter.
                if (state == 2 || state == 3) {
                    ActionBarHost onAccounts = new ActionBarHost(initializer, 19);
                    WalletRpc rpc = ((ManagerAccessImpl) initializer.managerAccess).manager.rpc;
                    rpc.call("wallet_getAccounts", new WalletCallbackAdapter(onAccounts));
                }
                return;
            }
            default: {
                WallpaperPreviewFragment fragment = (WallpaperPreviewFragment) target;
                // hintDismissed is reset to false while the hint view is hidden.
                fragment.hintDismissed = false;
                fragment.binding.pinchZoomHint.setVisibility(View.GONE);
                return;
            }
        }
    }
}
