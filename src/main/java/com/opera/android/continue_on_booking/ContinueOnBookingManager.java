/*
 * Decides whether the continue-on-booking offer is available and notifies listeners when that
 * changes. Availability comes from the stored offer status and a postpone time in OfferStateStore,
 * and fetched offer counts rewrite that status through updateVisibility or hideIfEmpty, each
 * followed by updateAvailability. Once enabled, startListening subscribes to the store's status
 * and to native data-change events, and requestOffers posts a native fetch.
 */
package com.opera.android.continue_on_booking;

import android.content.SharedPreferences;

import com.opera.android.OperaApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.BrowserEventSink;
import unnamed.ConcatUtil;
import unnamed.DispatchCallback;
import unnamed.DispatchCallback5;
import unnamed.DispatchCallback8;
import unnamed.EventObserver;
import unnamed.FeatureFlags;
import unnamed.Iterators;
import unnamed.Offer;
import unnamed.SettingsObserverHelper;

public final class ContinueOnBookingManager {

    /**
     * Declared as interfaces, but the methods cast them back to the two concrete classes the
     * constructor creates, so other implementations would fail those casts.
     */
    public final OfferState store;
    public final OfferSource storage;
    public final SettingsObserverHelper availabilityChecker;

    public final BrowserEventSink dispatcher;
    public List<Offer> offers;

    public interface Listener {
        public void onAvailabilityChanged(boolean available);

        public void onOfferShown();
    }

    public final org.chromium.base.b<Listener> listeners;
    /**
     * Starts false, so the first check that finds the offer showable counts as a change and
     * notifies listeners.
     */
    public boolean available;
    public final EventObserver eventObserver;

    public ContinueOnBookingManager(
            OperaApplication application, BrowserEventSink dispatcher
    ) {
        OfferStateStore offerStateStore = new OfferStateStore(application);
        NativeContinueOnBookingStorage nativeStorage = new NativeContinueOnBookingStorage();
        SettingsObserverHelper helper = new SettingsObserverHelper(application);
        listeners = new org.chromium.base.b<>();
        eventObserver = new EventObserver(this);
        this.store = offerStateStore;
        this.storage = nativeStorage;
        this.availabilityChecker = helper;
        this.dispatcher = dispatcher;
        DispatchCallback8 callback = new DispatchCallback8(this, 4);
        // Deliver the availability now if known, otherwise once it is resolved.
        Boolean value = availabilityChecker.cachedValue;
        if (value == null) {
            availabilityChecker.callbacks.add(callback);
        } else {
            callback.onResult2(value);
        }
    }

    /**
     * Status ordinal 0 is always showable, and ordinal 2 only once the clock is past the stored
     * reminder time; a missing time reads as -1, which any current time passes. Example: with a
     * reminder of 1000, now 1000 gives false and now 1001 gives true.
     */
    public final boolean shouldShow() {
        OfferStateStore store = (OfferStateStore) this.store;
        int ordinal = store.getState().ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                return false;
            }
            if (System.currentTimeMillis()
                    <= store.preferences.get().getLong("postponed_remind_timestamp", -1L)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Local midnight of the day offset by day from today: 0 is today, 1 tomorrow and -1 yesterday,
     * and offsets across the year end roll the year.
     */
    public static long startOfDayMillis(int day) {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DAY_OF_YEAR, day);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }

    public static void updateVisibility(ContinueOnBookingManager manager) {
        List<Offer> offers = manager.offers;
        if (offers == null) return;
        OfferStateStore offerStateStore = (OfferStateStore) manager.store;
        // Two or more offers mark the offer visible, while zero or one mark it hidden; a null list
        // changes nothing.
        if (offers.size() >= 2) {
            offerStateStore.preferences.get().edit().putString("state", "visible").apply();
            manager.updateAvailability();
        } else {
            offerStateStore.preferences.get().edit().putString("state", "hidden").apply();
            manager.updateAvailability();
        }
    }

    public final void hideIfEmpty() {
        if (this.offers == null) {
            return;
        } else {
            // Unlike updateVisibility, only an empty list forces hidden here; a non-empty list
            // leaves the stored status alone.
            if (this.offers.isEmpty()) {
                OfferStateStore offerStateStore = (OfferStateStore) this.store;
                offerStateStore.preferences.get().edit().putString("state", "hidden").apply();
                updateAvailability();
            }
        }
    }

    public final void requestOffers(Runnable runnable) {
        DispatchCallback callback = new DispatchCallback(this, 0, runnable);
        NativeContinueOnBookingStorage.Request request = new NativeContinueOnBookingStorage.Request(callback);
        FeatureFlags.post(1, request);
    }

    public static void startListening(
            ContinueOnBookingManager manager,
            Boolean enabled
    ) {
        // Unboxes enabled, so null throws and false does nothing. The status callback runs at once
        // if the store has already flushed its queue, and otherwise waits in it.
        if (enabled) {
            DispatchCallback5 callback = new DispatchCallback5(manager, 5);
            OfferStateStore offerStateStore = (OfferStateStore) manager.store;
            ArrayList callbacks = offerStateStore.callbacks;
            if (callbacks == null) {
                callback.onResult2(offerStateStore.getState());
            } else {
                callbacks.add(callback);
            }
            NativeContinueOnBookingStorage nativeStorage = (NativeContinueOnBookingStorage) manager.storage;
            // The handler is created once and reused, since constructing it registers it with
            // native code.
            if (nativeStorage.eventHandler == null) {
                nativeStorage.eventHandler = new NativeContinueOnBookingStorage.EventHandler();
            }
            nativeStorage.eventHandler.listeners.b(manager.eventObserver);
        }
    }

    public final void updateAvailability() {

        boolean shouldShow = shouldShow();
        if ((shouldShow) != available) {
            available = shouldShow;
            OfferStateStore offerStateStore = (OfferStateStore) store;

            if (shouldShow) {
                SharedPreferences preferences = offerStateStore.preferences.get();
                // The persisted flag makes the dispatcher report only the first time the offer
                // becomes available. Becoming unavailable removes the flag, so the next appearance
                // reports again, while a restart with the flag still set does not.
                boolean wasAvailable = preferences.getBoolean("reported_available", false);
                if (!(wasAvailable)) {
                    ConcatUtil.putBoolean(preferences, "reported_available", true);
                    dispatcher.onVisibleReset();
                }
            } else {
                Iterators.removeKey(offerStateStore.preferences.get(), "reported_available");
            }

            for (Listener listener : listeners) {
                listener.onAvailabilityChanged(shouldShow);
            }
        }
    }
}
