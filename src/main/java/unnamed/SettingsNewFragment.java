/*
 * Top-level settings screen: onViewCreated fills the about heading, attaches a click handler to
 * every section row and a switch listener to the toggle rows, hooks a scroll listener into the
 * scroll container, and observes the view model's state. The binding and view model are delegates
 * read on demand, and SearchScrollListener shows or hides the toolbar search item depending on
 * scroll position. The toolbar item is captured in onToolbarMenuReady and dropped in
 * onDestroyView, so every reader of it checks for null.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import com.browser.operb.R;
import com.opera.android.custom_views.FadingNestedScrollView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.utilities.FragmentViewLifecycle;

/** Top-level settings screen with a search entry and the main settings sections. */
public final class SettingsNewFragment extends BaseSettingsNewFragment {
  /**
   * Holds a value only between onToolbarMenuReady and onDestroyView; null outside that window.
   */
  public MenuItem searchMenuItem;

  public final ViewBindingProperty bindingProperty =
      new ViewBindingProperty<>(SettingsNewBindingInflater.INSTANCE);

  /**
   * Created on first getValue; getSettingsNewViewModel casts it to ProtectionSettingsPresenter,
   * which also serves as the search listener.
   */
  public final Lazy viewModel =
      LazyKt.lazy(new SettingsNewViewModelInitializer(this));

  public SettingsNewFragment() {
    super(R.string.settings, null);
  }

  @Override
  public final void onToolbarMenuReady(MenuBuilder menu) {
    searchMenuItem = menu.findItem(R.id.search);
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Clearing the reference means scroll callbacks after the view is gone find a null item and
    // skip it.
    searchMenuItem = null;
  }

  @Override
  public final SearchListener getSearchListener() {
    return getSettingsNewViewModel();
  }

  public final FragmentSettingsNewBinding getBinding() {
    return (FragmentSettingsNewBinding) bindingProperty.getValue(this, DELEGATED_PROPERTIES[0]);
  }

  public final ProtectionSettingsPresenter getSettingsNewViewModel() {
    return (ProtectionSettingsPresenter) viewModel.getValue();
  }

  /**
   * Supplies the SearchScrollListener that onViewCreated attaches to the scroll container, read
   * through DELEGATED_PROPERTIES[1].
   */
  public final FragmentViewLifecycle searchScrollListenerProperty =
      new FragmentViewLifecycle<>(SearchScrollListener::new);

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The heading fills the settings_about_heading format with the app_name_title string.
    String aboutSectionHeading =
        getString(R.string.settings_about_heading, getString(R.string.app_name_title));
    ((StylingTextView) getBinding().settingsAboutOpera.binding.caption).setText(aboutSectionHeading);
    // The integer passed alongside this selects the handler's kind, and several listener classes
    // serve more than one row with different kinds, e.g. SettingsNightModeVpnSwitchListener uses 1
    // for the VPN switch and 0 for the night mode switch.
    getBinding().searchSettings.setOnClickListener(new SettingsSearchAboutClickListener(this, 0));
    getBinding().settingsVpn.setActionListener(new DispatchingClickListener(this, 14));
    getBinding().settingsVpn.listener = new SettingsNightModeVpnSwitchListener(this, 1);
    getBinding().settingsDataSavings.setActionListener(new SettingsBrowserDataSavingsClickListener(this, 1));
    getBinding().settingsDataSavings.listener = new ChangeDispatcher(this, 1);
    getBinding().settingsAdBlocking.setActionListener(new SettingsStartPageAdBlockingClickListener(this, 1));
    getBinding().settingsAdBlocking.listener = new SettingsAdBlockingSwitchListener(this, 1);
    getBinding().settingsTrackerBlocking.setActionListener(new SettingsPrivacyTrackerBlockingClickListener(this, 1));
    getBinding().settingsTrackerBlocking.listener = new SettingsTrackerBlockingSwitchListener(this, 2);
    getBinding().settingsNightMode.setActionListener(new SettingsNotificationsNightModeClickListener(this, 1));
    getBinding().settingsNightMode.listener = new SettingsNightModeVpnSwitchListener(this, 0);
    getBinding().settingsBrowser.setOnClickListener(new SettingsBrowserDataSavingsClickListener(this, 0));
    getBinding().settingsAppearance.setOnClickListener(new ClickListenerE(this, 21));
    getBinding().settingsStartPage.setOnClickListener(new SettingsStartPageAdBlockingClickListener(this, 0));
    getBinding().settingsPersonalData.setOnClickListener(new ViewClickHandler2(this, 11));
    getBinding().settingsPrivacySecurity.setOnClickListener(new SettingsPrivacyTrackerBlockingClickListener(this, 0));
    getBinding().settingsSearch.setOnClickListener(new ClickDispatcher2(this, 13));
    getBinding().settingsNotifications.setOnClickListener(new SettingsNotificationsNightModeClickListener(this, 0));
    getBinding().settingsFileStorage.setOnClickListener(new ClickDispatcher(this, 16));
    getBinding().settingsHelpFeedback.setOnClickListener(new SettingsHelpClickListener(this, 21));
    getBinding().settingsAboutOpera.setOnClickListener(new SettingsSearchAboutClickListener(this, 1));

    // If the layout has no view with this id, no scroll listener is attached and the search item
    // is never toggled by scrolling.
    FadingNestedScrollView scrollView = (FadingNestedScrollView) view.findViewById(R.id.container);
    if (scrollView != null) {
      scrollView.scrollListener =
          (SearchScrollListener) searchScrollListenerProperty.getValue(this, DELEGATED_PROPERTIES[1]);
    }

    DrawableUtils2.observe(
        getSettingsNewViewModel().stateLiveData, getViewLifecycleOwner(), getBinding().rootView, new CallbackAdapter5(this, 7));
  }

  /**
   * Property references passed as the KProperty argument when the delegates are read; index 0 is
   * the binding and index 1 the scroll listener, matching the reads above.
   */
  public static final KProperty<Object>[] DELEGATED_PROPERTIES =
      new KProperty[] {
        new PropertyReference1Impl(SettingsNewFragment.class, "binding", "getBinding()Lcom/opera/android/databinding/FragmentSettingsNewBinding;", 0),
        new PropertyReference1Impl(SettingsNewFragment.class, "searchScrollListener", "getSearchScrollListener()Lcom/opera/android/settingsnew/SettingsNewFragment$SearchScrollListener;", 0)
      };

  public final class SearchScrollListener
      implements FadingNestedScrollView.OnScrollListener {
    // Negative until the search field has been laid out.
    public int lastScrollY = -1;
    /**
     * Last visibility pushed to the menu item; onScrolled compares against it so setVisible runs
     * only when the value changes.
     */
    public boolean isSearchVisible;

    public SearchScrollListener() {
      // Registers the search field's layout callback, then applies the current isSearchVisible to
      // the menu item if the toolbar menu is already ready.
      ViewUtils.runWhenLaidOut(SettingsNewFragment.this.getBinding().searchSettings,
          new SearchFieldLayoutRunnable(this, 0));
      boolean visible = isSearchVisible;
      MenuItem item = SettingsNewFragment.this.searchMenuItem;
      if (item != null) {
        item.setVisible(visible);
      }
    }

    @Override
    public final void onScrolled(int newScrollY) {
      int lastScrollY = this.lastScrollY;
      // Until a non-negative threshold has been set, scroll events leave the item as it is.
      if (lastScrollY < 0) {
        return;
      }
      // lastScrollY is not updated here, so it acts as a fixed threshold: with lastScrollY 120,
      // scrolling to 150 shows the item, back to 100 hides it, and exactly 120 counts as hidden.
      boolean isSearchVisible = newScrollY > lastScrollY;

      if (this.isSearchVisible != isSearchVisible) {
        this.isSearchVisible = isSearchVisible;
        MenuItem item = SettingsNewFragment.this.searchMenuItem;
        if (item != null) {
          item.setVisible(isSearchVisible);
        }
      }
    }

    /** The search field whose laying out starts the listener (SearchFieldLayoutRunnable kind 0). */
    public final StylingTextView getSearchField() {
      return SettingsNewFragment.this.getBinding().searchSettings;
    }
  }
}
