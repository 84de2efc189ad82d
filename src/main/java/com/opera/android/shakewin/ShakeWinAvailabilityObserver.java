/*
 * Combines each new manager state with the controller's enabled flag and stores the result as the
 * controller's state, which the apply observer then shows.
 */
package com.opera.android.shakewin;

import unnamed.Consumer3;

public final class ShakeWinAvailabilityObserver implements Consumer3 {

    public final ShakeWinEntrypointController controller;

    public ShakeWinAvailabilityObserver(ShakeWinEntrypointController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Object o) {
        ShakeWinEntrypointState managerState = (ShakeWinEntrypointState) o;
        var controller = this.controller;
        Boolean enabled = controller.enabled.getValue();

        ShakeWinEntrypointState newState;
        // While the flag is false the manager's state is dropped and Idle is used, so the button
        // stays hidden whatever the manager holds.
        if (!enabled) {
            newState = ShakeWinEntrypointState.Idle.INSTANCE;
        } else {
            newState = managerState;
        }

        controller.state.setValue(newState);
    }
}
