package com.opera.android.shakewin;

import android.os.CountDownTimer;

import com.opera.android.BrowserActivity;

import java.util.concurrent.TimeUnit;

import unnamed.ActivityWrapper;
import unnamed.CallbackAdapter2;
import unnamed.Lazy;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MutableState;
import unnamed.NonNullLiveData;
import unnamed.ShakeWinUi;

/**
 * Controls the display of the Shake'n'Win entry point button in the browser UI.
 * <p>
 * It observes whether the entry point is enabled and the state of the
 * {@link ShakeWinEntrypointManager}, in order to determine whether the entry point button should
 * be displayed or not.
 */
class ShakeWinEntrypointController implements androidx.lifecycle.DefaultLifecycleObserver {

    /**
     * A handle used by {@link ShakeWinEntrypointState} to access the controller.
     */
    public static final class ControllerRef {

        public final ShakeWinEntrypointController controller;

        ControllerRef(ShakeWinEntrypointController controller) {
            this.controller = controller;
        }
    }

    /**
     * Entry point data of one browser window.
     */
    public static final class Session {

        public final CallbackAdapter2 callback;

        /**
         * Whether the entry point button is currently visible.
         */
        public boolean shown;

        public Session(CallbackAdapter2 callback) {
            this.callback = callback;
        }
    }

    public static final int ZERO = 0;

    /**
     * Once the deadline is no further off than this, the button switches to a live countdown; 15
     * minutes is 900000 ms.
     */
    public static final long COUNTDOWN_THRESHOLD_MILLIS = TimeUnit.MINUTES.toMillis(15);
    /**
     * The countdown display is refreshed once per second, i.e. every 1000 ms.
     */
    public static final long TICK_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1);

    /**
     * Whether the entry point button should be displayed.
     */
    public final MutableState<Boolean> enabled;

    /**
     * The controller's current state, applied by {@link ShakeWinApplyObserver}.
     */
    public final MutableState<ShakeWinEntrypointState> state =
            new MutableState<>(ShakeWinEntrypointState.Idle.INSTANCE);

    public final ShakeWinEntrypointManager manager;
    public final ControllerRef handler = new ControllerRef(this);
    public final Lazy<ShakeWinUi> uiProvider;

    public final Session session;

    /**
     * At most one countdown runs per controller. It is null when none is running, is set by
     * Active.apply and is cleared by cancelCountdown.
     */
    public CountDownTimer countdownTimer;

    public ShakeWinEntrypointController(BrowserActivity activity,
            MutableState<Boolean> enabled,
            ShakeWinEntrypointManager manager,
            Lazy uiProvider,
            CallbackAdapter2 callback) {
        this.enabled = enabled;
        this.manager = manager;
        this.uiProvider = (Lazy<ShakeWinUi>) uiProvider;
        this.session = new Session(callback);

        // Each time the entry point becomes enabled, the manager is asked for fresh data from the
        // server.
        enabled.observe(activity, new ShakeWinSyncObserver(this));

        // The combined state starts as Idle. Both sources below recompute it from enabled and the
        // manager state, and disabled always yields Idle.
        state.setValue(ShakeWinEntrypointState.Idle.INSTANCE);
        state.mediator.addSource(enabled, new ShakeWinStateObserver(this));

        state.addSource(manager.state, new ShakeWinAvailabilityObserver(this));
        state.observe(activity, new ShakeWinApplyObserver(this));
        activity.lifecycle.addObserver(this);
    }

    /**
     * Does nothing when no countdown is running, so it may be called repeatedly.
     */
    public void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // A stopped window gets no ticks. Resetting shown makes the keyboard-reset callback fire
        // again on the next Active apply.
        cancelCountdown();
        session.shown = false;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Unregisters from the lifecycle and stops the timer, so no tick reaches a destroyed
        // window.
        owner.getLifecycle().removeObserver(this);
        cancelCountdown();
    }
}
