package com.opera.android.continue_on_booking;

import android.content.SharedPreferences;

import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.util.ArrayList;

import unnamed.Dispatcher2;
import unnamed.Migration;
import unnamed.MigrationStep;
import unnamed.PrefsUtil;
import unnamed.SharedPreferencesSupplier;
import unnamed.StateListener;

public final class OfferStateStore implements OfferState {

    public final SharedPreferencesSupplier preferences;

    /**
     * Non-null until the store stops queueing. While non-null, callers add their callback here
     * instead of reading the state.
     */
    public ArrayList<Callback<BookingState>> callbacks = new ArrayList<>();

    public OfferStateStore(OperaApplication application) {

        Dispatcher2 d2 = MainThread.dispatcher;
        Migration[] migrations = new Migration[1];
        StateListener listener = new StateListener(this, 5);
        migrations[0] = new MigrationStep(listener, 2);
        this.preferences = PrefsUtil.create(application, d2, "continue_on_booking", migrations);
    }

    /**
     * State and timestamp are written in one edit, so they apply together. shouldShow compares the
     * timestamp with System.currentTimeMillis, so it must be epoch milliseconds.
     */
    public final void postponeUntil(long timestamp) {
        ((SharedPreferences) preferences.get()).edit()
                .putString("state", "postponed")
                .putLong("postponed_remind_timestamp", timestamp)
                .apply();
    }

    /**
     * A missing value or any unrecognized value, including "hidden", reads as HIDDEN. The strings
     * must match the ones the manager writes.
     */
    public final BookingState getState() {
        String state = ((SharedPreferences) preferences.get()).getString("state", null);

        BookingState booking = BookingState.HIDDEN;

        if (state != null) {
            switch (state) {
                case "visible":
                    return BookingState.VISIBLE;
                case "dismissed":
                    return BookingState.DISMISSED;
                case "postponed":
                    return BookingState.POSTPONED;
            }
        }

        return booking;
    }
}
