package unnamed;

import androidx.lifecycle.LiveData;

/** The VPN settings row's model: the VPN's live settings state (VpnPermissionsSpec follows it). */
public interface VpnStatusModel {
    LiveData<VpnStatus> getState();
}
