/*
 * Keeps counts of saved passwords, credit cards and addresses for autofill and exposes them
 * through the LifecycleBinder getters. The constructor starts the password fetch and, through
 * setupCallbacks, the address and card queries; every callback and both data monitors are built
 * with this task as their target. The counters are plain int fields with no synchronization and
 * read 0 until something writes them. notifyObservers calls onAction on each listener in the
 * observers list.
 */
package com.opera.android;

import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.PasswordDataMonitor;
import com.opera.android.autofill.PasswordManager;
import com.opera.android.autofill.PersonalDataMonitor;

import java.util.Iterator;

import unnamed.ActionRunnable;
import unnamed.CardsCallback;
import unnamed.BindingHost;
import unnamed.ListenerList;
import unnamed.PasswordsCallback;
import unnamed.RawAddressesCallback;
import unnamed.LifecycleTarget;

public final class StartupTask implements LifecycleBinder {
    public final AutofillManager autofillManager;
    public int cardCount;
    public int loadedCount;
    public final PersonalDataMonitor personalDataMonitor;
    public int addressCount;
    public int passwordCount;
    /**
     * Filled by observeLifecycle and unbindHost; notifyObservers walks this list.
     */
    public final ListenerList<LifecycleBinder.Callback2> observers = new ListenerList<>();
    public final PasswordManager passwordManager = new PasswordManager();
    public final PasswordDataMonitor passwordMonitor = new PasswordDataMonitor(new ActionRunnable(this, 0));

    @Override // com.opera.android.LifecycleBinder
    public final int getFirstId() {
        return this.passwordCount;
    }

    @Override // com.opera.android.LifecycleBinder
    public final int getSecondId() {
        return this.cardCount;
    }

    @Override // com.opera.android.LifecycleBinder
    public final int getThirdId() {
        return this.addressCount;
    }

    public StartupTask() {
        PasswordManager.fetchPasswords(new PasswordsCallback(this, 0));
        this.autofillManager = new AutofillManager();
        this.personalDataMonitor = new PersonalDataMonitor(new BrowserRunnable(this, 1));
        // setupCallbacks has to run after autofillManager is assigned, because it calls straight
        // into that manager.
        setupCallbacks();
    }

    @Override // com.opera.android.LifecycleBinder
    public final int getFlags() {
        return this.loadedCount;
    }

    public final void notifyObservers() {
        Iterator<LifecycleBinder.Callback2> it = this.observers.iterator();
        while (true) {
            ListenerList.ListenerIterator listenerIterator = (ListenerList.ListenerIterator) it;
            if (!listenerIterator.hasNext()) {
                return;
            }
            ((LifecycleBinder.Callback2) listenerIterator.next()).onAction();
        }
    }

    @Override // com.opera.android.LifecycleBinder
    public final void bindHost(BindingHost nb) {
        this.observers.removeObserver(nb);
    }

    @Override // com.opera.android.LifecycleBinder
    public final void unbindHost(BindingHost nb) {
        this.observers.addObserver(nb);
    }

    @Override // com.opera.android.LifecycleBinder
    public final void observeLifecycle(LifecycleTarget listener, androidx.lifecycle.Lifecycle lifecycle) {
        // The listener is added to observers at once, independently of the lifecycle adapter that
        // also receives it.
        lifecycle.addObserver(new AutofillInfoProviderAdapter$1(this, listener));
        this.observers.addObserver(listener);
    }

    public final void setupCallbacks() {
        RawAddressesCallback callback = new RawAddressesCallback(this, 1);
        AutofillManager autofillManager = this.autofillManager;
        // Three queries are issued in this order, addresses, credit cards and raw addresses, with
        // callbacks built with modes 1, 0 and 0.
        autofillManager.getAddresses(callback);
        autofillManager.getCreditCards(new CardsCallback(this, 0));
        autofillManager.getAddressesRaw(new RawAddressesCallback(this, 0));
    }
}
