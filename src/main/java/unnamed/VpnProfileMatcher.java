/*
 * Predicate that matches a VpnProfile whose serverId equals the manager's selected server;
 * TextUtils.equals treats two nulls as equal.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.vpn.NordVpnManager;

public final class VpnProfileMatcher implements Predicate2
{
	public final NordVpnManager vpnManager;

	public VpnProfileMatcher(NordVpnManager vpnManager)
	{
		super();
		this.vpnManager = vpnManager;
	}

	@Override
	public final boolean apply(Object param)
	{
		VpnProfile profile = (VpnProfile) param;
		NordVpnManager nordVpnManager = vpnManager;
		// Throws NullPointerException when vpnManager is null.
		nordVpnManager.getClass();

		return TextUtils.equals(
				profile.serverId,
				nordVpnManager.selectedServer.server);
	}
}
