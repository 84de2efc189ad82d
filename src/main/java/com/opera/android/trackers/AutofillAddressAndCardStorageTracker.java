package com.opera.android.trackers;

/**
 * Tracks whether the autofill storage holds any address or card and tells its view (ResultRouter
 * kind 25 hands it each loaded list: an empty one means no data).
 */
public final class AutofillAddressAndCardStorageTracker {
    /** Shows whether there is saved autofill data. */
    public interface DataView {
        void setHasData(boolean hasData, boolean loaded);

        default void setHasItems(boolean hasItems, boolean loaded) {
            setHasData(hasItems, loaded);
        }
    }

    public final DataView view;

    public AutofillAddressAndCardStorageTracker(DataView view) {
        this.view = view;
    }
}
