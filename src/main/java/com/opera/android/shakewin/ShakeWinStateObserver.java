/*
 * Combines each change of the controller's enabled flag with the manager's current state and
 * stores the result as the controller's state.
 */
package com.opera.android.shakewin;

import unnamed.Consumer3;

public final class ShakeWinStateObserver implements Consumer3 {

    public final ShakeWinEntrypointController controller;

    public ShakeWinStateObserver(ShakeWinEntrypointController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Object o) {
        Boolean enabled = (Boolean) o;
        var controller = this.controller;
        ShakeWinEntrypointState state = controller.manager.state.getValue();

        ShakeWinEntrypointState newState;
        // A false flag forces Idle; a true flag takes whatever state the manager holds now.
        if (!enabled) {
            newState = ShakeWinEntrypointState.Idle.INSTANCE;
        } else {
            newState = state;
        }

        controller.state.setValue(newState);
    }
}
