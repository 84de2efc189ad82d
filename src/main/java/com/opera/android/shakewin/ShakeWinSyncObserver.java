/*
 * Asks the manager for fresh server data whenever the controller's enabled flag turns true; a
 * false value does nothing.
 */
package com.opera.android.shakewin;

import unnamed.Consumer3;

public final class ShakeWinSyncObserver implements Consumer3 {

    public final ShakeWinEntrypointController controller;

    public ShakeWinSyncObserver(ShakeWinEntrypointController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Object o) {
        boolean enabled = (Boolean) o;
        var controller = this.controller;
        if (enabled) {
            controller.manager.syncWithServer();
        }
    }
}
