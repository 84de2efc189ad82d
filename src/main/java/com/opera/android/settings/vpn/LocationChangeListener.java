/*
 * Keeps the location list in step with connect and disconnect. On each VPN state change it
 * compares VpnLocationController's cached connected flag with status 2, and only a change in that
 * flag reloads the selected and recent locations and copies them into the list adapter.
 */
package com.opera.android.settings.vpn;

import com.opera.android.vpn.StatsAdapter;

import java.util.List;

import unnamed.VpnLocation;

public final class LocationChangeListener extends StatsAdapter {
  public final VpnLocationController controller;

  public LocationChangeListener(VpnLocationController controller) {
    this.controller = controller;
  }

  @Override
  public final void onVpnStateChanged() {
    VpnLocationController controller = this.controller;
    // Example: cached false and status now 2 goes on; cached false and any status other than 2
    // returns here with nothing reloaded.
    if (controller.vpnConnected == (controller.manager.getVpnStatus() == 2)) return;
    controller.vpnConnected = (controller.manager.getVpnStatus() == 2);
    // Must run before the reads below, since it replaces selectedLocation and recentLocations.
    controller.loadLocations();
    LocationListAdapter adapter = controller.adapter;
    boolean vpnConnected = controller.vpnConnected;
    List<VpnLocation> recentLocations = controller.recentLocations;
    VpnLocation selectedLocation = controller.selectedLocation;
    adapter.recentLocations = LocationListAdapter.buildRecentLocations(selectedLocation, recentLocations);
    adapter.selectedLocation = selectedLocation;
    // The recent section is shown only while connected.
    adapter.showRecent = vpnConnected;
    // Passes the adapter's own current searching flag, so the searching state is unchanged after
    // the fields above are set.
    adapter.setSearching(adapter.searching);
  }
}
