package unnamed;

import com.opera.android.shakewin.ShakeWinEntrypointManager;
import com.opera.android.shakewin.ShakeWinEntrypointState;
import com.opera.api.Callback;

/**
 * The entry point's sync with the server (ShakeWinEntrypointManager.syncWithServer): hears the
 * session token the client has. Without one there is nothing to show, and the entry point goes
 * idle; with one the shown state stays as it is.
 */
public final class SyncRequest implements Callback<Token> {
    public final ShakeWinEntrypointManager manager;

    public SyncRequest(ShakeWinEntrypointManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult2(Token token) {
        if (token == null) {
            manager.state.setValue(ShakeWinEntrypointState.Idle.INSTANCE);
        }
    }
}
