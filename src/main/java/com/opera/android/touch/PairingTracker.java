package com.opera.android.touch;

import com.opera.api.Callback;

/** Tracks device pairings; each pending pairing is a Request. */
public final class PairingTracker {
    private PairingTracker() {
    }

    /** A pending pairing: its callback hears the id (Long) the pairing ends with (SwitchCallback kind 8). */
    public static final class Request {
        public Callback<Long> callback;
    }
}
