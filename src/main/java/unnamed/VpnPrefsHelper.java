package unnamed;

import com.opera.android.GeneralPrefs;
import com.opera.android.vpn.VpnController;

/**
 * What the VPN settings need to note, once, that VPN Pro was used: the flag in the general
 * preferences, the subscription state, the VPN controller and the listener told then.
 */
public final class VpnPrefsHelper {
    /** Set once VPN Pro has been seen enabled from the settings. */
    public static final GeneralPrefs.BooleanPref PREF_KEY = new GeneralPrefs.BooleanPref("vpn.pro_enabled_shown");

    public final GeneralPrefs generalPrefs;
    public final ProfileSyncController statusHolder;
    public final VpnController vpnController;
    public final Listener listener;

    public VpnPrefsHelper(GeneralPrefs generalPrefs, ProfileSyncController statusHolder, VpnController vpnController, Listener listener) {
        this.generalPrefs = generalPrefs;
        this.statusHolder = statusHolder;
        this.vpnController = vpnController;
        this.listener = listener;
    }

    /** Told when the flag is first set. */
    public interface Listener {
        void notifyEnabled();
    }
}
