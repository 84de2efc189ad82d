package unnamed;

import com.opera.android.shakewin.ShakeWinStatus;

/**
 * While the Shake'n'Win feature is enabled, records in the user state which frontend it is served
 * from, each time the feature becomes enabled or the frontend URL changes.
 */
public final class ShakeWinStatusSync {
    public final NewsDataSource userState;
    public final ShakeWinStatus shakeWin;
    public final ShakeWinSource.Config config;
    public String lastUrl;

    public ShakeWinStatusSync(NewsDataSource userState, ShakeWinStatus shakeWin, ShakeWinSource.Config config) {
        this.userState = userState;
        this.shakeWin = shakeWin;
        this.config = config;
        shakeWin.getState().observeForever(state -> update());
        config.frontendUrl.observeForever(url -> update());
    }

    public final void update() {
        if (!ShakeWinStatus.isEnabled(shakeWin.getState().getValue())) {
            lastUrl = null;
            return;
        }
        String url = config.frontendUrl.getValue();
        if (url == null || url.equals(lastUrl)) {
            return;
        }
        lastUrl = url;
        userState.record("shake_win_frontend", url);
    }
}
