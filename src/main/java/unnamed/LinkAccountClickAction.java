package unnamed;

import android.view.View;

/**
 * A click on a "link to account" button. Kind 14 (VPN Pro's link-to-Opera-account button) opens
 * the fragment's sync sign-in portal, as a restored purchase does.
 */
public final class LinkAccountClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LinkAccountClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 14:
                ((VpnSettingsFragment) this.target).syncAuthPortal.open();
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
