/*
 * Publishes the user's purchase list through purchasesLiveData, querying billing when the owner
 * starts and whenever the premium state flips. Service state events map to a premium boolean:
 * ready is true, failed or unavailable is false, and pending is ignored. listenForPurchases starts
 * a query only while billingListener is null, and onDestroy detaches that listener so late results
 * go nowhere.
 */
package com.opera.android.premium.ui;

import com.google.common.collect.ImmutableList;
import com.opera.android.billing.BillingApi;
import com.opera.android.billing.PurchaseResult;

import unnamed.ActionBarHost;
import unnamed.DelegatingCallback;
import androidx.lifecycle.LifecycleOwner;
import unnamed.PrivacyPresenter;
import unnamed.ServiceState;
import unnamed.SitesListener;
import unnamed.PurchaseInfo;
import unnamed.ValueLiveData;

public class PurchasesProvider implements
        SitesListener,
        PurchaseResult.PurchaseResultListener,
        ServiceState.Visitor {
    public final ValueLiveData<ImmutableList<PurchaseInfo>> purchasesLiveData = new ValueLiveData<>();
    public final BillingApi billing;
    /**
     * Null until the first service state arrives.
     */
    public Boolean premiumState;
    /**
     * Set by a premium flip so that the next successful result is published even if it equals the
     * current list.
     */
    public boolean stateChanged;
    public DelegatingCallback<PurchaseResult.PurchaseResultWrapper> billingListener;

    public PurchasesProvider(
            LifecycleOwner owner,
            BillingApi billing,
            PrivacyPresenter privacyPresenter) {
        this.billing = billing;
        privacyPresenter.observe(owner, new ServiceState.Observer(this));

        owner.getLifecycle().addObserver(this);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        if (billingListener != null) {
            // Clearing the delegate stops a result that arrives after destruction from reaching
            // this object.
            billingListener.delegate = null;
            billingListener = null;
        }
    }

    @Override
    public final void onPending(ServiceState.Pending event) {
    }

    @Override
    public final void onFailed(ServiceState.Failed event) {
        setPremium(false);
    }

    @Override
    public final void onUnavailable(ServiceState.Unavailable event) {
        setPremium(false);
    }

    @Override
    public final void onReady(ServiceState.Ready event) {
        setPremium(true);
    }

    public final void setPremium(boolean premium) {
        Boolean stateOld = premiumState;
        // The first state only records a baseline. Example: null then true records true; true then
        // false sets stateChanged and queries; false then false does nothing.
        if (stateOld == null) {
            premiumState = premium;
            return;
        }

        if (premium == stateOld) {
            return;
        }

        premiumState = premium;
        stateChanged = true;
        listenForPurchases();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        listenForPurchases();
    }

    public final void listenForPurchases() {
        // A query is started only while no listener is attached.
        if (billingListener != null) {
            return;
        }
        DelegatingCallback<PurchaseResult.PurchaseResultWrapper> listener =
                new DelegatingCallback(new ActionBarHost(this, 5));
        billingListener = listener;

        // Results come back through the delegating wrapper, which onDestroy can cut off.
        billing.queryPurchases(listener);
    }

    @Override
    public final void onSuccess(PurchaseResult.PurchaseSuccess result) {
        ImmutableList<PurchaseInfo> purchases = result.purchases;
        // An unchanged list is dropped unless a premium flip forces publication; ImmutableList
        // equality compares element by element.
        if (!stateChanged) {
            ImmutableList<PurchaseInfo> oldPurchases = purchasesLiveData.getValue();
            if (purchases.equals(oldPurchases)) {
                return;
            }
        }

        // The flag is cleared once a list has been published.
        stateChanged = false;
        purchasesLiveData.setValue(purchases);
    }

    @Override
    public final void onFailure() {
    }
}
