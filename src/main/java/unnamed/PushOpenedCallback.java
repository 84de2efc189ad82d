package unnamed;

import android.os.Bundle;

import com.evlefen.LeanplumOnPushOpenedCallback;

/**
 * What happens, by kind, when the user opens a push notification. Kind 13: the opening is
 * counted in the usage statistics; the push's own action opens the browser.
 */
public final class PushOpenedCallback implements LeanplumOnPushOpenedCallback {
    public final int kind;

    public PushOpenedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onLeanplumPushOpened(Bundle notification) {
        switch (kind) {
            case 13:
                AppServices.getUserState().record("push_opened");
                break;
            default:
                throw new IllegalArgumentException("Unknown callback kind " + kind);
        }
    }
}
