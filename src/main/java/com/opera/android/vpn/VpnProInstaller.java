package com.opera.android.vpn;

/** Installs the VPN Pro module; one Installation runs at a time and tells its callback the outcome. */
public final class VpnProInstaller {
    /** Told whether the install succeeded. */
    public interface Callback {
        void onComplete(boolean success);
    }

    /** A running install: installing stays set until it finishes. */
    public static final class Installation {
        public boolean installing;
        public final Callback callback;

        public Installation(Callback callback) {
            this.callback = callback;
        }
    }

    private VpnProInstaller() {
    }
}
