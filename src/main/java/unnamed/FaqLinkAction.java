package unnamed;

import android.view.View;

import com.opera.api.Callback;

/**
 * The link in a VPN settings FAQ text (TextLinkUtils.setLinkText): kind 21 opens the fragment's
 * help page (the support site for VPN Pro, the VPN help page otherwise).
 */
public final class FaqLinkAction implements Callback<View> {
    public final Object target;
    public final int kind;

    public FaqLinkAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(View view) {
        switch (this.kind) {
            case 21:
                ((VpnSettingsFragment) this.target).openHelpPage();
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
