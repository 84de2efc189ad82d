package com.opera.android.touch;

import unnamed.PairingCodeChecker;

/** The screen of a pairing flow. */
public final class PairingUi {
    /**
     * The screen side of a pairing session: it shows the confirmation code, hears whether the
     * user confirmed it, and hides it again.
     */
    public interface SessionListener extends TouchSessions.SessionListener {
        void showCode(String code);

        void setChecker(PairingCodeChecker.Listener checker);

        void hideCode();
    }
}
