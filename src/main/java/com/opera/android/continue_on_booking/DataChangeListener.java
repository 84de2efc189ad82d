package com.opera.android.continue_on_booking;

/**
 * Hears that the stored booking offers changed.
 */
public interface DataChangeListener {
    void onDataChanged();
}
