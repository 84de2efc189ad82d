/*
 * Hosts the VPN location picker. inflateContainer inflates the layout and checks it into a
 * binding, onViewCreated calls initController to build the VpnLocationController, and
 * onDestroyView tears it down. initController needs the binding and builds at most one controller
 * per view; it resolves the locations from codes and either dismisses the screen early or creates
 * the controller, whose selection path ends in dismissSelf. Back first collapses an open search
 * and only then dismisses.
 */
package com.opera.android.settings.vpn;

import J.N;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import com.browser.operb.R;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.EmptyListView;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.RecyclerViewEmptyViewSwitcher;
import com.opera.android.vpn.VpnController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.FragmentCallbacks;
import unnamed.FragmentHost;
import unnamed.OrientationMonitor;
import unnamed.Provider4;
import unnamed.ViewFinder;
import unnamed.VpnLocation;
import unnamed.VpnLocationFragmentBinding;
import unnamed.VpnReadyChecker;
import unnamed.VpnStateSource;

public final class VpnLocationFragment extends BaseBrowserFragment implements FragmentCallbacks {
  public static final int DEFAULT_FLAG = 0;
  private static final String FRAGMENT_TAG = "vpn-location-fragment-tag";

  /**
   * Null until initController builds it and again after onDestroyView.
   */
  public VpnLocationController controller;
  public VpnLocationFragmentBinding binding;
  public final VpnController vpnManager;
  public final OrientationMonitor vpnSettings;
  public final Provider4<VpnReadyChecker> statusSource;
  public final FragmentHost localeSource;
  public final VpnStateSource resourceSource;

  public VpnLocationFragment(
      VpnController manager,
      OrientationMonitor vpnSettings,
      Provider4<VpnReadyChecker> statusSource,
      FragmentHost localeSource,
      VpnStateSource resourceSource) {
    super(R.string.vpn_location_header, R.menu.vpn_locations_menu);
    this.vpnManager = manager;
    this.vpnSettings = vpnSettings;
    this.statusSource = statusSource;
    this.localeSource = localeSource;
    this.resourceSource = resourceSource;
  }

  @Override
  public final String getFragmentTag() {
    return FRAGMENT_TAG;
  }

  @Override
  public final void popFromBackStack(FragmentManager fragmentManager) {
    // popBackStack with a name and flag 0 pops the entries above the one tagged FRAGMENT_TAG,
    // keeping that entry.
    fragmentManager.popBackStack(FRAGMENT_TAG, 0);
  }

  @Override
  public final void handleBack(boolean fromToolbar) {
    VpnLocationController controller = this.controller;
    if (controller != null) {
      MenuItem searchItem = controller.searchItem;
      boolean collapsed;
      // Back with search open only collapses it; the next back dismisses.
      if (searchItem != null && searchItem.isActionViewExpanded()) {
        controller.searchItem.collapseActionView();
        collapsed = true;
      } else {
        collapsed = false;
      }
      if (collapsed) {
        return;
      }
    }
    dismissSelf();
  }

  @Override
  public final void inflateContainer(LayoutInflater inflater, ViewGroup parent) {
    // The root is attached by hand after inflating with attachToRoot false; it must be a
    // FrameLayout for the binding cast below.
    final View root = inflater.inflate(R.layout.vpn_location_fragment, parent, false);
    parent.addView(root);
    // missingId always holds the view being checked, so the exception names the first missing one;
    // e.g. a layout without recycler reports recycler.
    int missingId = R.id.empty_list_list_view;
    if ((EmptyListView) ViewFinder.findChildViewById(root, R.id.empty_list_list_view) != null) {
      missingId = R.id.empty_view_switcher;
      RecyclerViewEmptyViewSwitcher switcher = (RecyclerViewEmptyViewSwitcher) ViewFinder.findChildViewById(root,
          R.id.empty_view_switcher);
      if (switcher != null) {
        missingId = R.id.recycler;
        FadingRecyclerView recycler = (FadingRecyclerView) ViewFinder.findChildViewById(root, R.id.recycler);
        if (recycler != null) {
          missingId = R.id.search_separator;
          View searchSeparator = ViewFinder.findChildViewById(root, R.id.search_separator);
          if (searchSeparator != null) {
            missingId = R.id.spinner;
            ProgressBar spinner = (ProgressBar) ViewFinder.findChildViewById(root, R.id.spinner);
            if (spinner != null) {
              binding = new VpnLocationFragmentBinding((FrameLayout) root, switcher, recycler, searchSeparator,
                  spinner);
              return;
            }
          }
        }
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    VpnLocationController controller = this.controller;
    if (controller != null) {
      // Removes the same listener object the controller registered, then releases the adapter.
      controller.manager.removeObserver(controller.vpnStateListener);
      controller.adapter.onDestroy();
    }
    // Nulling both lets initController build a fresh controller for the next view.
    this.controller = null;
    this.binding = null;
  }

  public final void initController() {
    // Runs only with a binding and no controller, so repeated calls do nothing.
    if (binding != null && controller == null) {
      VpnController vpnManager = this.vpnManager;
      ArrayList<VpnLocation> locations = new ArrayList<>();
      for (String path : N.MNYP_$wg()) {
        VpnLocation location = vpnManager.getLocationForCode(path);
        // Codes that getLocationForCode cannot resolve are skipped.
        if (location != null) locations.add(location);
      }
      List<VpnLocation> readOnlyLocations = Collections.unmodifiableList(locations);
      // When not connected and no code resolved, dismissSelf is handed as a runnable to N.M0gL$01e
      // and no controller is built; the spinner is left as is.
      if (vpnManager.getVpnStatus() != 2 && readOnlyLocations.isEmpty()) {
        N.M0gL$01e(() -> dismissSelf());
        return;
      }

      // The toolbar menu is cast to MenuBuilder, and dismissSelf is passed as the runnable that
      // ends each selection.
      controller = new VpnLocationController(binding.root.getContext(), getViewLifecycleOwner(), binding,
          vpnManager, readOnlyLocations, vpnManager.getLocations(), vpnSettings, statusSource,
          (androidx.appcompat.view.menu.MenuBuilder) toolbar.getMenu(), () -> dismissSelf(), localeSource, resourceSource);
      // The spinner is hidden only once the controller exists.
      binding.spinner.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initController runs after the view exists, since it needs the binding and the view lifecycle
    // owner.
    initController();
  }
}
