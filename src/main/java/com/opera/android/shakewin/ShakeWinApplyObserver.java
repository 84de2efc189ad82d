/*
 * Applies each entry point state the controller emits to that controller, through its handler
 * reference, so the button follows the state.
 */
package com.opera.android.shakewin;

import unnamed.Consumer3;

public final class ShakeWinApplyObserver implements Consumer3 {

    public final ShakeWinEntrypointController controller;

    public ShakeWinApplyObserver(ShakeWinEntrypointController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Object o) {
        ((ShakeWinEntrypointState) o).apply(controller.handler);
    }
}
