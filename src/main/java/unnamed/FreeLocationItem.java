package unnamed;

import com.opera.android.settings.vpn.LocationItem;

/** A VPN location offered to free users, listed apart from the others. */
public final class FreeLocationItem extends LocationItem {
    public FreeLocationItem(VpnLocation location) {
        super(location);
    }
}
