/*
 * Runs when the started activity returns and tells the callback whether the browser activity may
 * now draw overlays.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import com.opera.android.BrowserActivity;
import com.opera.api.Callback;

public final class OverlayPermissionCallback implements ActivityStarter.ResultCallback {
    public final BrowserActivity activity;
    public final Callback callback;

    public OverlayPermissionCallback(BrowserActivity browserActivity, DispatchCallback8 dispatchCallback8) {
        this.activity = browserActivity;
        this.callback = dispatchCallback8;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        // resultCode and data are ignored; the permission is read afresh from Settings, so the
        // answer reflects the current setting however the screen was left.
        boolean canDrawOverlays = Settings.canDrawOverlays(this.activity);
        Callback callback = this.callback;
        if (canDrawOverlays) {
            callback.onResult2(Boolean.TRUE);
        } else {
            callback.onResult2(Boolean.FALSE);
        }
    }
}
