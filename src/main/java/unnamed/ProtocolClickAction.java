package unnamed;

import android.view.View;

import com.opera.android.ui.UiDialogFragment;

/**
 * A click on a protocol button. Kind 9 (the VPN protocol button, captioned with the current
 * protocol: auto, IKEv2 or OpenVPN) opens the protocol menu (VpnProtocolSetting, the menu of those
 * three options) through the fragment's dialog queue.
 */
public final class ProtocolClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;
    /** The subscription status the button was bound with. */
    public final LoadState2 status;

    public ProtocolClickAction(Object target, int kind, LoadState2 status) {
        this.target = target;
        this.kind = kind;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 9:
                ((VpnSettingsFragment) this.target).dialogManager.enqueue(
                        new UiDialogFragment.DialogRequestAdapter(new VpnProtocolSetting()));
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
