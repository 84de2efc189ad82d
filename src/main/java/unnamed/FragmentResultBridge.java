package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.opera.api.Callback;

/**
 * Hands the sign-in portal's fragment result on to a callback, once per open(): true when the
 * portal answered OK. Kind 6 is the VPN settings' portal (the only one made).
 */
public final class FragmentResultBridge implements FragmentResultListener {
    public final SyncAuthPortal portal;
    public final int kind;
    public final Callback<Boolean> callback;

    public FragmentResultBridge(SyncAuthPortal portal, int kind, Callback<Boolean> callback) {
        this.portal = portal;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        if (!this.portal.awaitingResult) {
            return;
        }
        this.portal.awaitingResult = false;
        this.callback.onResult2(result.getInt("result_code") == Activity.RESULT_OK);
    }
}
