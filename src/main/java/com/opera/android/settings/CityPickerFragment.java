/*
 * Builds the city picker screen in onCreateHeader: an adapter over a copy of the loaded cities, a
 * vertical list whose empty state switches to a placeholder, and a search bar whose query and
 * focus listeners take this fragment. setSearchFocused swaps the search bar background by focus,
 * and onDestroyView detaches both search listeners and drops the views. onCreateHeader must run
 * before either of them, since it assigns adapter, searchBar and searchText.
 */
package com.opera.android.settings;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.browser.operb.R;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.custom_views.ActionBarSearchView;
import com.opera.android.custom_views.EmptyListView;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.RecyclerViewEmptyViewSwitcher;

import java.util.ArrayList;

import unnamed.DispatchAdapter2;
import unnamed.SearchFocusListener;
import unnamed.SearchQueryListener;
import unnamed.ThemeAttributes2;
import unnamed.TitledSettingsFragment;
import unnamed.ViewActionRouter;
import unnamed.ViewFinder;
import unnamed.ViewLookup;
import unnamed.ViewUtils;

public final class CityPickerFragment extends TitledSettingsFragment implements CityListAdapter.CityClickListener {

  @NonNull public final CityListLoader citySource;
  @NonNull public final CityPickerListener listener;
  public CityListAdapter adapter;
  public ActionBarSearchView searchBar;
  public TextView searchText;

  public CityPickerFragment(@NonNull CityData cityData, @NonNull CityPickerListener listener) {
    super(R.layout.settings_news_local_news_cities_fragment, R.string.choose_city_title, 0);
    // The loader, and with it the optional search client, is built at construction, before any
    // view exists.
    this.citySource = new CityListLoader(cityData);
    this.listener = listener;
  }

  @Override
  public final void onCreateHeader(
      @NonNull LayoutInflater layoutInflater, @NonNull StatusBarDrawingFrameLayout frameLayout) {
    StatusBarDrawingFrameLayout statusBarDrawingFrameLayout = frameLayout;
    ViewGroup viewGroup = (ViewGroup) ViewLookup.findById(frameLayout, R.id.container);
    CityListLoader cityListLoader = citySource;
    cityListLoader.getClass();
    // A copy of the sorted city list is passed, so the adapter's list is never the same object as
    // the one held by CityData.
    adapter = new CityListAdapter(this, new ArrayList(cityListLoader.source.cityList));
    View inflate = layoutInflater.inflate(R.layout.settings_news_local_news_cities, viewGroup, false);
    viewGroup.addView(inflate);

    // i always holds the ID being looked up, so when a lookup returns null the exception at the
    // end names that view. For example, a missing placeholder reports R.id.placeholder.
    int i = R.id.local_cities_list;
    FadingRecyclerView recyclerView = (FadingRecyclerView) ViewFinder.findChildViewById(inflate, R.id.local_cities_list);
    if (recyclerView != null) {
      i = R.id.placeholder;
      EmptyListView emptyListView = (EmptyListView) ViewFinder.findChildViewById(inflate, R.id.placeholder);
      if (emptyListView != null) {
        i = R.id.recycler_view_switcher;
        RecyclerViewEmptyViewSwitcher switcher = (RecyclerViewEmptyViewSwitcher) ViewFinder.findChildViewById(inflate, R.id.recycler_view_switcher);
        if (switcher != null) {
          FrameLayout frameLayout2 = (FrameLayout) inflate;
          switcher.setEmptyChecker(new DispatchAdapter2(this, 22));
          recyclerView.getContext();
          // Orientation 1 is RecyclerView.VERTICAL, and the layout is not reversed.
          recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
          // With no item animator, filter diffs apply without row animations.
          recyclerView.setItemAnimator(null);
          recyclerView.setAdapter(adapter);
          // The observer lets the switcher check for emptiness again whenever the adapter reports
          // changes, including the diffs that CityFilter dispatches.
          adapter.registerAdapterDataObserver(new RecyclerViewEmptyViewSwitcher.EmptyViewObserver(switcher));
          searchBar = statusBarDrawingFrameLayout.findViewById(com.vellatec.R.id.search_bar);
          searchBar.setQueryHint(getString(R.string.choose_city_hint));
          searchBar.setOnQueryTextListener(new SearchQueryListener(this));
          // Clears both horizontal margins of the search edit frame and keeps its other layout
          // params.
          LinearLayout linearLayout = searchBar.findViewById(com.vellatec.R.id.search_edit_frame);
          ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
          layoutParams.rightMargin = 0;
          layoutParams.leftMargin = 0;
          linearLayout.setLayoutParams(layoutParams);
          searchText = searchBar.findViewById(com.vellatec.R.id.search_src_text);
          // If the text field is absent, theming and the focus hookup are skipped, but the query
          // listener set above stays in place.
          if (searchText != null) {
            ViewUtils.applyThemeAndNotify(searchBar, new ViewActionRouter(this, 7));
            searchText.setOnFocusChangeListener(new SearchFocusListener(this));
          }
          // Reaching here means all three required views were found; only a missing one falls
          // through to the throw.
          return;
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
  }

  /**
   * Listeners are removed and references dropped after super.onDestroyView(). Each step is null-guarded, so a
   * second call does nothing.
   */
  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    View view = searchText;
    if (view != null) {
      view.setOnFocusChangeListener(null);
      searchText = null;
    }
    SearchView searchView = searchBar;
    if (searchView != null) {
      searchView.setOnQueryTextListener(null);
      searchBar = null;
    }
  }

  /**
   * Does nothing once onDestroyView() has cleared searchBar. If the default background attribute does not
   * resolve, the current background, possibly the focused one, stays.
   */
  public final void setSearchFocused(boolean focused) {
    View view = searchBar;
    if (view == null) {
      return;
    }
    if (focused) {
      view.setBackgroundResource(R.drawable.local_news_city_search_focused_bg);
    } else {
      Drawable defaultSearchBackground = ThemeAttributes2.resolveDrawable(view.getContext(), R.attr.citySearchDefaultBackground);
      if (defaultSearchBackground != null) {
        searchBar.setBackground(defaultSearchBackground);
      }
    }
  }

  public interface CityPickerListener {

  }
}
