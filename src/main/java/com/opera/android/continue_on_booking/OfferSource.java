package com.opera.android.continue_on_booking;

/**
 * Where the booking offers are fetched from (NativeContinueOnBookingStorage).
 */
public interface OfferSource {
}
