package unnamed;

import android.content.Intent;

/**
 * One social sign-in flow (Google, Facebook, or the web fallback) started from the auth portal:
 * the account manager holds it as its syncState while it runs, and the activity hands it the
 * results of the provider screens it starts (pending while one is awaited).
 */
public abstract class AuthHandler {
    public final AuthRequestHelper host;
    /** A provider screen was started and its result is awaited. */
    public boolean pending;

    public AuthHandler(AuthRequestHelper host) {
        this.host = host;
    }

    /** Whether the provider can be used on this device. */
    public abstract boolean isAvailable();

    public boolean canStart() {
        return isAvailable();
    }

    public abstract void start();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Ends the flow: nothing is awaited any more and the manager no longer holds it. */
    public void finish() {
        this.pending = false;
        AccountManager2 manager = this.host.manager;
        if (manager.syncState == this) {
            manager.syncState = null;
        }
    }
}
