package com.opera.android._ads;

/** Tells the ad slots' listeners when a slot's state changes. */
public final class AdsCoordinator {
    private AdsCoordinator() {
    }

    /** Told a slot's previous and new state. */
    public interface ChangeListener {
        void onStateChanged(AdState previous, AdState current);
    }

    /** A place for one ad. */
    public static final class Slot {
        private Slot() {
        }

        /** Keeps a slot's latest state. */
        public static final class Holder {
            public AdState state;
        }
    }
}
