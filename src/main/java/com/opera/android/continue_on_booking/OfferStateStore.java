/*
 * Persists the offer status and reminder time in the continue_on_booking preferences, and holds
 * status callbacks that arrive before that file is loaded. callbacks is non-null only until
 * loading completes; deliverState then runs on the main thread, after which callers such as
 * startListening read the status directly.
 */
package com.opera.android.continue_on_booking;


import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.util.ArrayList;

import unnamed.Dispatcher2;
import unnamed.PrefsUtil;
import unnamed.SharedPreferencesSupplier;

public final class OfferStateStore implements OfferState {

    public final SharedPreferencesSupplier preferences;

    public ArrayList<Callback<OfferState.Status>> callbacks = new ArrayList<>();

    public OfferStateStore(OperaApplication application) {

        Dispatcher2 d2 = MainThread.dispatcher;
        // Once the file is loaded, the callbacks queued until then get the state on the main
        // thread, and later callers read it at once.
        this.preferences = PrefsUtil.create(application, d2, "continue_on_booking",
                prefs -> MainThread.post(this::deliverState));
    }

    public final void deliverState() {
        ArrayList<Callback<OfferState.Status>> queued = callbacks;
        // Clearing the field first marks the store as loaded; each queued callback reads the
        // status afresh.
        callbacks = null;
        if (queued != null) {
            for (Callback<OfferState.Status> callback : queued) {
                callback.onResult(getState());
            }
        }
    }

    public final void postponeUntil(long timestamp) {
        // Status and reminder time go into one edit so they are applied together.
        preferences.get().edit()
                .putString("state", "postponed")
                .putLong("postponed_remind_timestamp", timestamp)
                .apply();
    }

    public final OfferState.Status getState() {
        String state = preferences.get().getString("state", null);

        // Any missing or unrecognised value, including "hidden", falls back to HIDDEN.
        OfferState.Status booking = OfferState.Status.HIDDEN;

        if (state != null) {
            switch (state) {
                case "visible":
                    return OfferState.Status.VISIBLE;
                case "dismissed":
                    return OfferState.Status.DISMISSED;
                case "postponed":
                    return OfferState.Status.POSTPONED;
            }
        }

        return booking;
    }
}
