package unnamed;

import android.view.View;

/**
 * The VPN location button: its icon, label and title.
 */
public final class VpnLocationButtonBinding {
    public final View root;
    public final View icon;
    public final View label;
    public final View title;

    public VpnLocationButtonBinding(View root, View icon, View label, View title) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.title = title;
    }
}
