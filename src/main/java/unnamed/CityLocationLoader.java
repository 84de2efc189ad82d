/*
 * Builds a SelectionState (feed location, categories, city list and selected city) and hands it to
 * the CachedValueHolder callback. load() creates a LocationLoadCallback, which takes a Feed in
 * onChanged. With saved cities it delivers the stored selection at once; with location off or no
 * city key it stores an empty list; otherwise it enqueues a "city/locate" request. updateWithLists
 * merges the city lists given back to the callback and stores them. deliver() sends the first
 * state to the callback and calls clear() for later changes. requestLocation() adds a one-shot
 * observer that saves a chosen city on the next loaded value.
 */
package unnamed;

import android.net.Uri;

import com.opera.android.annotations.WeakOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CityLocationLoader extends CachedValueHolder<SelectionState> {
  /**
   * Shared by every callback of this loader and true until the first deliver(). After that,
   * onChanged stops right after delivering saved cities.
   */
  public boolean initialLoad = true;
  /**
   * Holds the observer from the latest requestLocation call. onLoaded acts only while it is still
   * this field, so an earlier request that has been replaced does nothing.
   */
  @WeakOwner private Observer2<SelectionState> pendingObserver;
  public final SettingsHost locationStore;
  public final ImageLoader apiConfig;
  public final CategoryUpdater bus;
  public final CityUpdateRequest locationCache;

  public CityLocationLoader(
      SettingsHost locationStore, NetworkStateNotifier notifier, ImageLoader apiConfig, CategoryUpdater bus) {
    super(notifier);
    this.locationStore = locationStore;
    this.apiConfig = apiConfig;
    this.bus = bus;
    // Built from the same store and config, so deliver() can check the feed's city key against
    // stored matches and update them.
    this.locationCache = new CityUpdateRequest(locationStore, apiConfig);
  }

  @Override
  public final CachedValueHolder.Cancelable load(CachedValueHolder.Callback2 sink) {
    // Each load gets its own callback, which registers itself with bus in its constructor.
    // cancel() only marks it stopped.
    return new LocationLoadCallback(sink);
  }

  /**
   * True only when a city is given, it is automatic or of type 1, and at least one feed category
   * is subscribed. Example: a type 2 city with automatic false gives false without reading
   * categories, and an empty category list always gives false.
   */
  public static boolean hasSelectedItem(Feed feed, CityEntry city, boolean automatic) {
    if (city == null || !automatic && city.type != 1) {
      return false;
    }
    Iterator<Category> it = feed.categories.iterator();
    while (it.hasNext()) {
      if (it.next().subscribed) {
        return true;
      }
    }
    return false;
  }

  public final void requestLocation(CityEntry city) {
    Observer2<SelectionState> observer =
        new OwnedCallback(CityLocationLoader.this) {
      @Override
      public final void onLoaded(Object obj) {
        // The field is nulled first, so the city is saved on the first load after the request and
        // not on any later one.
        if (pendingObserver == this) {
          pendingObserver = null;
          final SettingsHost store = locationStore;
          CityEntry selected = store.getSelectedCity();
          // Writes only when the city is not the selected one or selection is not automatic. It
          // passes the current list with this city, then clears the cached value so it loads
          // again.
          if (!city.equals(selected) || !store.isAutomatic()) {
            store.setCities(store.getCities(), city, true);
            CityLocationLoader.this.clear();
          }
        }
      }
    };
    // Set before observe(), so onLoaded sees this observer as pending even if it runs during
    // observe().
    this.pendingObserver = observer;
    observe(observer);
  }

  public final class LocationLoadCallback
      implements Cancelable, Observer2, UsAwareAdLoader.Listener {
    public final Callback2<SelectionState> callback;
    /**
     * The latest non-null feed. updateWithLists reads its location and country and language codes
     * when the city lists come back.
     */
    public Feed lastResult;
    /**
     * Set by cancel(). After that, onChanged, deliver, onCleared and updateWithLists all do
     * nothing.
     */
    public boolean stopped;
    /**
     * True once a result has reached the callback. Later results call clear() on the holder
     * instead.
     */
    public boolean delivered;
    /**
     * The last state passed to deliver, used to drop a repeated equal state.
     */
    public SelectionState lastData;
    /**
     * Set when the lists came back empty with no saved cities. It keeps onCleared from invalidating
     * again.
     */
    public boolean skipNotify;

    public LocationLoadCallback(Callback2 sink) {
      this.callback = (Callback2<SelectionState>) sink;
      // Registers with bus. This class's onCleared then calls clear() unless stopped or skipNotify
      // is set.
      bus.addListener(this);
    }

    @Override
    public final void onCleared() {
      if (!stopped && !skipNotify) {
        CityLocationLoader.this.clear();
      }
    }

    @Override
    public final void cancel() {
      stopped = true;
    }

    @Override
    public final void onChanged(Object obj) {
      Feed feed = (Feed) obj;
      if (!stopped) {
        // A null feed is passed on as a null state.
        if (feed == null) {
          deliver(null);
          return;
        }
        lastResult = feed;
        boolean wasInitialLoad = CityLocationLoader.this.initialLoad;
        // Saved cities are delivered right away. On later loads that is all, but on the initial
        // load the code goes on to refresh the city list.
        if (locationStore.hasSavedCities(feed)) {
          deliverWithSelection(lastResult);
          if (!wasInitialLoad) {
            return;
          }
        }
        Feed current = lastResult;
        boolean locationEnabled = current.locationEnabled;
        LocationInfo location = current.location;
        // Without location access or a city key there is nothing to look up. The store gets an
        // empty list, and the state has index -1 and no selection.
        if (!locationEnabled || location.cityKey == null) {
          locationStore.updateCities(current.countryCode, current.languageCode, location.id,
                                                          Collections.<CityEntry> emptyList(),
              null, false);
          Feed latest = lastResult;
          deliver(new SelectionState(latest.location, latest.countryCode, latest.languageCode,
                                         latest.displayName, latest.description,
                                         latest.categories,
                                         Collections.<CityEntry> emptyList(), -1, false, false));
          return;
        }
        ImageLoader config = apiConfig;
        // Builds the URL from the loader's base builder plus the encoded path city/locate, and
        // enqueues it with a CityListLoader holding this callback.
        UsAwareAdLoader loader = new UsAwareAdLoader(config.context, config.requestSender,
                                                                                           current);
        Uri.Builder builder = loader.newUriBuilder();
        builder.appendEncodedPath("city/locate");
        JsonRequest request = new JsonRequest(builder.build().toString(), "");
        CityListLoader listLoader = new CityListLoader(loader, this);
        loader.configProvider.enqueue(request, listLoader);
      }
    }

    public final void deliver(SelectionState state) {
      if (stopped) {
        return;
      }
      // Once something has been delivered, an equal state is dropped, so an unchanged result does
      // not call clear() again.
      if (delivered && Objects.equals(state, lastData)) {
        return;
      }
      // Any delivery, null included, ends the initial load for the whole loader.
      CityLocationLoader.this.initialLoad = false;
      lastData = state;
      if (state != null) {
        final SettingsHost store = locationStore;
        CityEntry selected = store.getSelectedCity();
        boolean automatic = store.isAutomatic();
        CityUpdateRequest request = CityLocationLoader.this.locationCache;
        CityKey key = state.location.cityKey;
        // Without a city key, the stored match is left as it is.
        if (key != null) {
          boolean hasSelection = CityLocationLoader.hasSelectedItem(state, selected, automatic);
          CityEntry matched = null;
          // The selected city counts only when hasSelectedItem holds; otherwise it is compared as
          // null.
          if (!hasSelection) {
            selected = null;
          }
          request.cityInfo = new CityMatch(selected, automatic, key.primaryKey, key.secondaryKey);
          request.deviceInfo = state;
          final SettingsHost matchStore = request.apiConfig;
          CityMatch match = matchStore.findMatch(key.primaryKey, key.secondaryKey);
          if (match != null) {
            matched = match.city;
          }
          // Compares the possibly nulled selection with the stored match. When they are equal,
          // updateMatch writes only an automatic flag that differs; when they differ, updateCity
          // is called. Example: no selection and no match writes nothing.
          if (selected == null ? matched == null : selected.equals(matched)) {
            boolean matchAutomatic = match != null && match.automatic;
            if (selected != null && automatic != matchAutomatic) {
              final CityMatch currentMatch = (CityMatch) request.cityInfo;
              matchStore.updateMatch(currentMatch, automatic);
            }
          } else {
            request.updateCity(automatic, true);
          }
        }
      }
      // The first result goes to the callback; later ones only clear the holder.
      if (delivered) {
        CityLocationLoader.this.clear();
      } else {
        delivered = true;
        ((Callback2) callback).onResult(state);
      }
    }

    /**
     * Builds the state from the stored city list. The index is -1 when the selected city is not in
     * that list.
     */
    public final void deliverWithSelection(Feed feed) {
      final SettingsHost store = locationStore;
      List<CityEntry> cities = store.getCities();
      CityEntry selected = store.getSelectedCity();
      deliver(new SelectionState(feed.location, feed.countryCode, feed.languageCode,
                                     feed.displayName, feed.description,
                                     feed.categories, cities, cities.indexOf(selected),
                                     store.isAutomatic(),
                                     hasSelectedItem(feed, selected, store.isAutomatic())));
    }

    public final void updateWithLists(ArrayList list, ArrayList list2, boolean distUpdate) {
      // Results flagged distUpdate are used only before the first delivery, and a cancelled
      // callback ignores every result.
      if (!stopped && (!distUpdate || !delivered)) {
        List<CityEntry> arrayList;
        CityEntry chosen;
        Feed current = lastResult;
        // Without a feed or a city key, a null state is delivered.
        if (current != null && current.location.cityKey != null) {
          arrayList = new ArrayList<>();
          if (list != null) {
            arrayList.addAll(list);
          }
          if (list2 != null) {
            arrayList.addAll(list2);
          }
          // When both lists are empty and no cities are saved, skipNotify is set before the null
          // delivery so onCleared does not clear again. Otherwise the saved cities are delivered,
          // unless something was already delivered.
          if (arrayList.isEmpty()) {
            if (!locationStore.hasSavedCities(
                lastResult)) {
              skipNotify = true;
              deliver(null);
              return;
            }
            if (delivered) {
              return;
            }
            deliverWithSelection(lastResult);
            return;
          }
        } else {
          deliver(null);
          return;
        }
        SettingsHost store = locationStore;
        CityKey key = lastResult.location.cityKey;
        // If the stored match for this key is automatic, its city is chosen; otherwise the first
        // merged entry is. Example: lists [A] and [B] with no match give A with automatic false.
        final CityMatch match = store.findMatch(key.primaryKey, key.secondaryKey);
        boolean automatic = match != null && match.automatic;
        if (automatic) {
          chosen = match.city;
        } else {
          chosen = null;
        }
        if (chosen == null && !arrayList.isEmpty()) {
          chosen = arrayList.get(0);
        }
        // Stores the merged list, then reads the cities and selection back from the store, so the
        // state shows what was kept.
        CityLocationLoader.this.locationStore.updateCities(
            current.countryCode, current.languageCode, current.location.id, arrayList, chosen, automatic);
        SettingsHost updatedStore = locationStore;
        List<CityEntry> cities = updatedStore.getCities();
        CityEntry selected = updatedStore.getSelectedCity();
        Feed latest = lastResult;
        // The automatic flag comes from the match, while hasSelectedItem uses the store's current
        // flag.
        deliver(new SelectionState(latest.location, latest.countryCode, latest.languageCode,
                                       latest.displayName, latest.description,
                                       latest.categories, cities, cities.indexOf(selected),
                                       automatic,
                                       hasSelectedItem(latest, selected, updatedStore.isAutomatic())));
      }
    }
  }
}
