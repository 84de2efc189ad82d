package com.opera.android.shakewin;

import com.opera.android.BrowserActivity;

import unnamed.CallbackAdapter2;
import unnamed.ChangeDispatcher;
import unnamed.Lazy;
import unnamed.LruCache2;
import unnamed.MutableState;
import unnamed.ResultListener9;
import unnamed.ShakeWinStateCallback;
import unnamed.SyncRequest;

/**
 * Manages data related to the Shake'n'Win entry point in the browser UI, such as ShakeWinInfo.
 */
public final class ShakeWinEntrypointManager {

    /**
     * The current Shake'n'Win entry point state.
     */
    public final LruCache2<ShakeWinEntrypointState> state =
            new LruCache2<>(ShakeWinEntrypointState.Idle.INSTANCE);

    public final ShakeWinStatus shakeWinState;

    public final ResultListener9 client;
    public final ShakeWinFcmRegistrar fcmRegistrar;

    /** Told by the frontend tab tracker when a tab shows the Shake'n'Win frontend. */
    public final Controller controller = new Controller();

    /** A visit to the frontend may change the entry point's data: it is fetched again. */
    public final class Controller {
        public void onTargetUrlVisited() {
            syncWithServer();
        }
    }

    public ShakeWinEntrypointManager(
            ResultListener9 client,
            ShakeWinFcmRegistrar fcmRegistrar,
            ShakeWinStatus shakeWinState
    ) {
        this.client = client;
        this.fcmRegistrar = fcmRegistrar;
        this.shakeWinState = shakeWinState;

        // Observed forever, so this manager is not tied to any activity lifecycle.
        shakeWinState.getState().observeForever(
                new ChangeDispatcher(this, 10));
        // The list fetch runs at construction regardless of feature state, unlike syncWithServer.
        client.fetchList(new ShakeWinStateCallback(this));
    }

    /**
     * Attaches {@code uiProvider} to this manager and the current browser window (activity).
     *
     * @param activity      The {@link BrowserActivity} to attach the provider to.
     * @param enabled       A live data which value tracks whether the entry point button is
     *                      supposed to be visible in the current browser window.
     * @param uiProvider    Provides the user interface that shows the entry point button.
     * @param keyboardReset Called once when the Shake'n'Win button is first shown in a browser
     *                      window.
     */
    public void attach(BrowserActivity activity, MutableState<Boolean> enabled,
            Lazy uiProvider, CallbackAdapter2 keyboardReset) {
        // The controller registers itself with the activity's lifecycle and live data in its
        // constructor, so no reference is kept here.
        new ShakeWinEntrypointController(activity, enabled, this, uiProvider, keyboardReset);
    }

    /**
     * Fetches the last known ShakeWinInfo from the server, if the feature is enabled.
     */
    public void syncWithServer() {
        ShakeWinStatus.State shakeWinState = this.shakeWinState.getState().getValue();
        // There is no server call unless the state is ENABLED, and LOADING also returns early.
        if (!ShakeWinStatus.isEnabled(shakeWinState)) {
            return;
        }

        SyncRequest delegate = new SyncRequest(this);
        client.onState(delegate);
    }
}
