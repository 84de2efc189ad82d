/*
 * Restores purchases when the current service state allows it and reports the outcome through
 * RestoreListener. restore reads the controller's current state value and lets it dispatch back to
 * one visitor method. Ready starts a restore request, unavailable reports restored, failed or
 * pending report empty, and a missing state reports empty. restoringState marks a running request
 * and onDestroy sets it back to false.
 */
package com.opera.android.premium.ui;

import unnamed.VpnRepository;
import unnamed.DelegatingCallback;
import unnamed.DispatchCallback9;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ProfileSyncController;
import unnamed.ServiceState;
import unnamed.SitesListener;
import unnamed.ValueLiveData;

public class RestorePurchaseHandler implements
        SitesListener,
        ServiceState.Visitor {
    /**
     * Starts false and is checked in onReady so a second restore isn't started while one is marked
     * running.
     */
    public final ValueLiveData<Boolean> restoringState = new ValueLiveData<>(Boolean.FALSE);
    public final LifecycleOwner owner;
    public final ProfileSyncController purchaseManager;
    public final VpnRepository restoreService;
    public final RestoreListener listener;
    public DelegatingCallback<VpnRepository.RestoreResult> restoreListener;

    public RestorePurchaseHandler(
            LifecycleOwner owner,
            ProfileSyncController purchaseManager,
            VpnRepository restoreService,
            RestoreListener listener) {
        this.owner = owner;
        this.purchaseManager = purchaseManager;
        this.restoreService = restoreService;
        this.listener = listener;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.owner.getLifecycle().removeObserver(this);
        if (restoreListener != null) {
            restoreListener.delegate = null;
            restoreListener = null;
        }
        restoringState.setValue(Boolean.FALSE);
    }

    @Override
    public final void onUnavailable(ServiceState.Unavailable event) {
        listener.onPurchasesRestored();
    }

    @Override
    public final void onFailed(ServiceState.Failed event) {
        listener.onRestoreEmpty();
    }

    @Override
    public final void onPending(ServiceState.Pending event) {
        listener.onRestoreEmpty();
    }

    @Override
    public final void onReady(ServiceState.Ready event) {
        // A restore already marked as running is not started again.
        if (Boolean.TRUE.equals(restoringState.getValue())) {
            return;
        }

        restoringState.setValue(Boolean.TRUE);

        // Lifecycle observation starts here so that destruction can detach the pending callback
        // and reset restoringState.
        owner.getLifecycle().addObserver(this);
        DelegatingCallback<VpnRepository.RestoreResult> listener =
                new DelegatingCallback<>(new DispatchCallback9(this, 10));
        restoreListener = listener;

        restoreService.requestRestore(listener);
    }

    public final void restore() {
        ServiceState.Value restorer = purchaseManager.stateListeners.getValue();
        // With no state value yet, the restore is reported as empty.
        if (restorer == null) {
            listener.onRestoreEmpty();
            return;
        }

        // The state value calls back into the visitor method that matches its concrete type.
        restorer.accept(this);
    }

    public interface RestoreListener {
        void onRestoreCancelled();

        void onRestoreEmpty();

        void onPurchasesRestored();
    }
}
