package unnamed;

import com.opera.android.shakewin.ShakeWinStatus;

/**
 * Records each settled change of the Shake'n'Win feature's state (unavailable, disabled, enabled)
 * in the user state, the events the behaviour report sends. LOADING is not recorded.
 */
public final class ShakeWinBinder implements Consumer3<ShakeWinStatus.State> {
    public final NewsDataSource userState;
    public ShakeWinStatus.State lastState;

    public ShakeWinBinder(NewsDataSource userState, ShakeWinStatus shakeWin) {
        this.userState = userState;
        shakeWin.getState().observeForever(this);
    }

    @Override
    public final void onChanged(ShakeWinStatus.State state) {
        if (state == ShakeWinStatus.State.LOADING || state == lastState) {
            return;
        }
        lastState = state;
        userState.record("shake_win", state.name());
    }
}
