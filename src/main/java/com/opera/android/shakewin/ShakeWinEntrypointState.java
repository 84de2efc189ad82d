/*
 * Defines the two states of the entry point button, each of which applies itself to a controller
 * through its handler reference. Idle stops any countdown and hides the button. Active picks what
 * the button shows from its optional info, using the deadline and the remaining count, then makes
 * the button visible. The controller's session flag tracks visibility, and Active fires the
 * session callback each time the button goes from hidden to shown.
 */
package com.opera.android.shakewin;

import unnamed.ActivityWrapper;
import unnamed.Lazy;
import unnamed.BrowserEventSink;
import unnamed.ShakeWinInfo;
import unnamed.ShakeWinUi;

/**
 * A possible state of the Shake'n'Win entry point in the UI.
 */
public abstract class ShakeWinEntrypointState {

    /**
     * The browser should not display the entry point button.
     */
    public static final class Idle extends ShakeWinEntrypointState {

        public static final Idle INSTANCE = new Idle();

        @Override
        public void apply(ShakeWinEntrypointController.ControllerRef ref) {
            var controller = ref.controller;
            controller.cancelCountdown();
            // The UI is only peeked at, so hiding does not create it; if the peek returns null,
            // there is nothing to hide.
            ShakeWinUi ui = controller.uiProvider.peek();
            if (ui != null) {
                ui.hide();
            }
            // Clearing the flag lets the next Active state fire the callback again.
            controller.session.shown = false;
        }
    }

    /**
     * The browser should display the entry point button.
     */
    public static final class Active extends ShakeWinEntrypointState {

        public final ShakeWinInfo info;

        public Active(ShakeWinInfo info) {
            this.info = info;
        }

        @Override
        public void apply(ShakeWinEntrypointController.ControllerRef ref) {
            var controller = ref.controller;
            controller.cancelCountdown();
            Lazy<ShakeWinUi> uiProvider = controller.uiProvider;

            var info = this.info;
            // Without info, the button shows its default content.
            if (info == null) {
                uiProvider.get().showDefault();
            } else {
                // Example: a deadline 20 minutes away gives 1,200,000 ms, above the 900,000 ms
                // threshold, so a count of 3 shows as 3 remaining. A deadline 10 minutes away
                // starts a 600,000 ms countdown that ticks every 1,000 ms.
                long timeToDeadline = info.deadline.getTime() - System.currentTimeMillis();
                if (timeToDeadline > ShakeWinEntrypointController.COUNTDOWN_THRESHOLD_MILLIS
                        && info.remainingCount > 0) {
                    uiProvider.get().showRemaining(info.remainingCount);
                } else if (timeToDeadline > ShakeWinEntrypointController.COUNTDOWN_THRESHOLD_MILLIS) {
                    uiProvider.get().showDefault();
                } else if (timeToDeadline > 0) {
                    controller.cancelCountdown();
                    controller.countdownTimer = new ShakeWinCountdownTimer(
                            controller, timeToDeadline,
                            ShakeWinEntrypointController.TICK_INTERVAL_MILLIS);
                    controller.countdownTimer.start();
                } else if (info.remainingCount > 0) {
                    uiProvider.get().showRemaining(info.remainingCount);
                } else {
                    uiProvider.get().showDefault();
                }
            }
            uiProvider.get().show();
            ShakeWinEntrypointController.Session session = controller.session;
            // The callback fires only on the hidden-to-shown change, not on every reapplied Active
            // state.
            if (!session.shown) {
                session.shown = true;
                ((BrowserEventSink) session.callback.value).onKeyboardReset();
            }

        }
    }

    /**
     * Applies this state to the {@code controller}.
     *
     * @param ref A reference to the controller.
     */
    public abstract void apply(ShakeWinEntrypointController.ControllerRef ref);
}
