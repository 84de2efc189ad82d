/*
 * Wires the VPN location screen. The constructor loads the selected, recent and name-sorted
 * country lists, builds a LocationListAdapter with four item factories, attaches it to the
 * recycler and sets up the search menu and filter. Search results flow from LocationFilter into
 * resultHolder and, through its observer, into adapter.showSearchResults. A selection goes through
 * the nested SelectionDelegate, which updates the VpnController, notifies listeners including
 * onLocationSelected, then runs onDone, which the fragment sets to dismiss itself. Connect and
 * disconnect reach the adapter through a LocationChangeListener registered last.
 */
package com.opera.android.settings.vpn;

import J.N;

import android.content.Context;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.GeneralPrefs;
import com.opera.android.custom_views.RecyclerViewEmptyViewSwitcher;
import com.opera.android.utilities.MainThread;
import com.opera.android.vpn.VpnController;
import com.opera.android.vpn.VpnLocationStore;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.FragmentHost;
import unnamed.ListenerList;
import unnamed.ListenerLists;
import unnamed.LocationFilter;
import unnamed.LocationSelector;
import unnamed.OrientationMonitor;
import unnamed.Provider4;
import unnamed.ReadOnlyListIterator;
import unnamed.SearchQueryListener;
import unnamed.SearchViewExpandListener;
import unnamed.StringUtils;
import unnamed.ValueLiveData;
import unnamed.ViewUtils;
import unnamed.VpnLocation;
import unnamed.VpnLocationFragmentBinding;
import unnamed.VpnReadyChecker;
import unnamed.VpnStateSource;

public final class VpnLocationController {
  /**
   * Rebuilt by loadLocations from the recently-used preference, in stored order.
   */
  public List<VpnLocation> recentLocations;
  /**
   * Only the country entries of allLocations, sorted by name.
   */
  public List<VpnLocation> sortedLocations;
  public VpnLocation selectedLocation;
  public boolean loading;
  public final ValueLiveData<List<LocationMatch>> resultHolder = new ValueLiveData<>();
  public final Context context;
  public final VpnLocationFragmentBinding binding;
  public final VpnController manager;
  public final List<VpnLocation> allLocations;
  /**
   * Cached result of status == 2; LocationChangeListener compares against it to detect connect or
   * disconnect.
   */
  public boolean vpnConnected;
  public final SelectionDelegate selectionDelegate;
  public final LocationFilter filter;
  public final LocationListAdapter adapter;
  public final RecyclerViewEmptyViewSwitcher switcher;
  public MenuItem searchItem;
  public final LocationChangeListener vpnStateListener;

  public VpnLocationController(Context context, LifecycleOwner osp,
                        VpnLocationFragmentBinding binding, VpnController manager,
                        List<VpnLocation> locations,
                        List<VpnLocation> filteredPaths,
                        OrientationMonitor vpnSettings,
                        Provider4<VpnReadyChecker> statusSource,
                        androidx.appcompat.view.menu.MenuBuilder menu,
                        Runnable hideToolbar,
                        FragmentHost localeSource,
                        VpnStateSource resourceSource) {
    this.context = context;
    this.binding = binding;
    this.manager = manager;
    // allLocations is the manager's full list, while locations (resolved from codes) goes only to
    // the adapter.
    allLocations = filteredPaths;
    vpnConnected = manager.getVpnStatus() == 2;
    // Must run before the adapter is built, which takes sortedLocations, recentLocations and
    // selectedLocation from it.
    loadLocations();

    selectionDelegate = new SelectionDelegate(manager, statusSource,
        () -> hideToolbar.run(), binding.root, localeSource, resourceSource);
    filter = new LocationFilter(results -> resultHolder.setValue(results), filteredPaths);

    // Now initialize the adapter.
    adapter = new LocationListAdapter(
        vpnSettings, locations, sortedLocations, recentLocations, selectedLocation, vpnConnected);
    Callback<VpnLocation> onSelect = this::onLocationSelected;
    androidx.lifecycle.Lifecycle lifecycle = osp.getLifecycle();
    // onSelect joins the delegate's listener list and is also handed, with the delegate, to a
    // lifecycle observer.
    selectionDelegate.callbacks.add(onSelect);
    lifecycle.addObserver(new VpnLocationFragmentController$SelectDelegateAdapter$1(selectionDelegate, onSelect));
    // All four factories share one SelectionDelegate, so every row type selects through the same
    // path.
    adapter.addFactory(new LocationAdapter(context, selectionDelegate));
    adapter.addFactory(new LabelDelegate(selectionDelegate));
    adapter.addFactory(new SearchResultAdapter(selectionDelegate));
    adapter.addFactory(new LocationFreeDelegate(selectionDelegate));

    // Now initialize the list view.
    {
      final RecyclerView listView = binding.recycler;
      listView.setAdapter(adapter);
      // Orientation 1 is vertical, not reversed.
      listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), 1, false));
    }

    {
      switcher = binding.emptyViewSwitcher;
      resultHolder.observe(osp, results -> adapter.showSearchResults(results));
      // The empty view is chosen whenever the adapter holds no items.
      switcher.setEmptyChecker(() -> adapter.items.isEmpty());

      // switcher must be assigned first, because setLoading reads switcher.updater.
      setLoading(false);
    }

    {
      final MenuItem prevSearchItem = menu.findItem(R.id.active_search);
      // active_search starts hidden and is shown only while the search view is not iconified.
      prevSearchItem.setVisible(false);

      final MenuItem searchItem = menu.findItem(R.id.search);
      // With no locations the search item stays hidden and this.searchItem stays null, which the
      // fragment's handleBack checks for.
      if (filteredPaths.isEmpty()) {
        searchItem.setVisible(false);
      } else {
        searchItem.setVisible(true);
        this.searchItem = searchItem;
        final SearchView searchView = (SearchView) searchItem.getActionView();
        ViewUtils.applyThemeAndNotify(searchView, v ->
            prevSearchItem.setVisible(!searchView.isIconified()));
        this.searchItem.setOnActionExpandListener(new SearchViewExpandListener(this, prevSearchItem));
        searchView.setQueryHint(context.getString(R.string.vpn_location_search_query_hint));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // After any selection the query is cleared without being submitted.
        selectionDelegate.onSelected = () -> searchView.setQuery("", false);
      }
    }
    vpnStateListener = new LocationChangeListener(this);
    // This same listener object is what the fragment removes on teardown.
    manager.addObserver(vpnStateListener);
  }

  /**
   * Picks the current location and rebuilds the recently used and sorted country lists.
   */
  public final void loadLocations() {
    // Get recently used locations and sort all countries.
    boolean connected = vpnConnected;
    VpnController manager = this.manager;
    // Read fresh on every call, so a selection made elsewhere appears on reload.
    selectedLocation = manager.getSelectedLocation();
    GeneralPrefs prefs = GeneralPrefs.getInstance(context);
    VpnLocation selected = selectedLocation;
    ArrayList<VpnLocation> countries = new ArrayList<>();
    HashMap<String, VpnLocation> locationsById = new HashMap<>();
    for (VpnLocation location : allLocations) {
      if (location.isCountry()) {
        countries.add(location);
      }
      // With duplicate ids the later location wins in the map.
      locationsById.put(location.id, location);
    }
    ArrayList<String> recentIds = StringUtils.split(';',
        prefs.preferences.getString("settings.vpn.location.recently_used", ""), true);
    ArrayList<VpnLocation> recent = new ArrayList<>();
    for (String id : recentIds) {
      // The selected location is added as the manager's own object rather than the map entry with
      // that id; selected must be non-null whenever the preference holds any id.
      if (id.equals(selected.id)) {
        recent.add(selected);
        continue;
      }
      // Unknown ids are dropped. Example: stored "de;xx;fr" with selected id fr gives [de's
      // location, selected], xx being unknown.
      VpnLocation location = locationsById.get(id);
      if (location != null) {
        recent.add(location);
      }
    }
    ArrayList<VpnLocation> sorted = new ArrayList<>(countries);
    // String.compareTo is case-sensitive and ignores locale, so a name starting with "Z" sorts
    // before one starting with "a".
    Collections.sort(sorted, (first, second) -> first.name.compareTo(second.name));
    Pair<List<VpnLocation>, List<VpnLocation>> pair = Pair.create(recent, sorted);
    recentLocations = pair.first;
    sortedLocations = pair.second;
  }

  /**
   * Sets the adapter's searching flag, shows the separator while true and hides it with INVISIBLE
   * (keeping its space) while false, records the flag, then queues an empty-view refresh.
   */
  public final void setLoading(boolean e) {
    adapter.setSearching(e);
    if (e) binding.searchSeparator.setVisibility(View.VISIBLE);
    else binding.searchSeparator.setVisibility(View.INVISIBLE);
    loading = e;
    // Schedules a single refresh of the empty view.
    RecyclerViewEmptyViewSwitcher.EmptyStateUpdater updateTask = switcher.updater;
    // While pending is set, further calls do not post the updater again.
    if (!updateTask.pending) {
      updateTask.pending = true;
      MainThread.post(updateTask);
    }
  }

  /**
   * Single selection path for every row: updates the VpnController, then notifies VPN observers,
   * registered callbacks, onSelected and finally onDone, in that order.
   */
  public static final class SelectionDelegate implements LocationSelector {
    public Runnable onSelected;
    public final ListenerList<Callback<VpnLocation>> callbacks = new ListenerList<>();
    public final VpnController vpnManager;
    public final Provider4<VpnReadyChecker> statusSource;
    public final Runnable onDone;
    public final View container;
    public final FragmentHost settingsSource;
    public final VpnStateSource resourceSource;

    public SelectionDelegate(VpnController vpnManager,
                      Provider4<VpnReadyChecker> statusSource,
                      Runnable onDone, FrameLayout container,
                      FragmentHost settingsSource,
                      VpnStateSource resourceSource) {
      this.vpnManager = vpnManager;
      this.statusSource = statusSource;
      this.onDone = onDone;
      this.container = container;
      this.settingsSource = settingsSource;
      this.resourceSource = resourceSource;
    }

    public final void selectLocation(VpnLocation loc) {
      VpnController vpn = vpnManager;
      // Built-in locations are handed to the engine by id (what getSelectedLocation reads back).
      if (loc.special) {
        N.M5FruDNy(loc.id);
      } else {
        // A pro location (a country or one of its cities) is the service's location from now on:
        // getSelectedLocation answers it. The connection starts over (status 4) without a server,
        // keeping the enabled and incognito flags, until the service answers one for the location.
        vpn.proLocation = loc;
        vpn.status = 4;
        VpnController.VpnState state = vpn.state;
        vpn.state = new VpnController.VpnState(state.enabled, state.onlyInIncognito, null);
        VpnLocationStore.Subscription country = null;
        String cityName = null;
        // The optimal location asks for no country and no city: the service picks the server.
        if (!loc.equals(vpn.getProOptimalLocation())) {
          // A city is looked up under its parent country's subscription, a country under itself.
          VpnLocation countryLocation = loc.isCountry() ? loc : loc.parent;
          // The subscription is the one whose identifier equals the country's id; if none matches,
          // country and cityName both stay null.
          for (VpnLocationStore.Subscription candidate : vpn.locationStore.filterLocations(null)) {
            if (candidate.identifier.equals(countryLocation.id)) {
              country = candidate;
              break;
            }
          }
          // Example: city Berlin under country de finds subscription de, then its entry named
          // Berlin; a country selection leaves cityName null.
          if (country != null && !loc.isCountry()) {
            for (VpnLocationStore.LocationEntry city : country.locations) {
              if (city.name.equals(loc.name)) {
                cityName = city.name;
                break;
              }
            }
          }
        }
        vpn.service.withServer(country, cityName).fetchStatus(vpn::connectTo);
      }
      // The status is reported with the enabled flag (VpnController's own status report).
      vpn.reporter.report(vpn.getVpnStatus(), vpn.state.enabled);
      Iterator<VpnController.Observer> observers = vpn.observers.iterator();
      while (observers.hasNext()) {
        observers.next().onLocationsChanged();
      }
      // The VPN's observers redraw from the selected location.
      vpn.notifyObservers();
      // Listeners run before onSelected and onDone, so they see the new location before the screen
      // is dismissed.
      ListenerList<Callback<VpnLocation>> callbacks = this.callbacks;
      ListenerList.ListenerIterator iterator = ListenerLists.iterator(callbacks, callbacks);
      while (iterator.hasNext()) {
        ((Callback) iterator.next()).onResult(loc);
      }
      if (onSelected != null) {
        onSelected.run();
      }
      // In this screen onDone is the fragment's dismissSelf, so a selection closes the screen.
      onDone.run();
    }

    public final boolean isConnected() {
      return vpnManager.getVpnStatus() == 2;
    }
  }

  public interface SelectionListener {}

  /**
   * Compares by reference: only an object other than the cached selectedLocation triggers a reload
   * of the recent and sorted lists.
   */
  private void onLocationSelected(VpnLocation loc) {
    if (loc != selectedLocation) {
      loadLocations();
    }
  }
}
