package com.opera.android.continue_on_booking;

/**
 * Where the booking offer stands for the user; OfferStateStore keeps it in preferences.
 */
public interface OfferState {
    /**
     * VISIBLE is shown, POSTPONED is shown again once its reminder time has passed, DISMISSED and
     * HIDDEN are not shown.
     */
    enum Status {
        VISIBLE, DISMISSED, POSTPONED, HIDDEN
    }
}
