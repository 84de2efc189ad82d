/*
 * Settings screen for search options that binds its layout through SearchSettingsBindingInflater
 * and gets its view model lazily from SearchSettingsViewModelSupplier. Once the view exists,
 * onViewCreated wires a handler to each button and switch, applies the theme to the default engine
 * button and observes the view model owner's state. updateSearchIcon redraws the default engine
 * button's icon from iconSource. Both methods read the binding, so they need the view to have been
 * created.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.operb.R;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.StatusButton;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class SearchSettingsFragment extends BaseSettingsNewFragment {

	/**
	 * Property descriptor handed to bindingProperty so that it can resolve the binding for this
	 * fragment.
	 */
	public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new PropertyReference1Impl(SearchSettingsFragment.class, "binding", "getBinding()Lcom/opera/android/databinding/FragmentSearchSettingsBinding;", 0)
	};
	public SuggestionSource iconSource;

	@NonNull public final BaseSettingsNewFragment.ViewBindingProperty bindingProperty;

	public SearchSettingsFragment() {
		super(R.string.settings_search_heading, null);
		// The inflater and view model supplier are only stored here, since views are not available
		// yet; the view model is created on first getValue.
		TriFunction inflater = SearchSettingsBindingInflater.INSTANCE;
		bindingProperty = new BaseSettingsNewFragment.ViewBindingProperty(inflater);
		SearchSettingsViewModelSupplier supplier = new SearchSettingsViewModelSupplier(this);
		viewModelHolder = new LazyValue<>(supplier);
	}

	/**
	 * Assigned in the constructor even though it is declared below it; getViewModel reads it
	 * through LazyValue.
	 */
	@NonNull public final LazyValue viewModelHolder;

	@Override // com.opera.android.settings.BaseSettingsNewFragment
	public final BaseSettingsNewFragment.SearchListener getSearchListener() {
		// The view model itself acts as the search listener, so the search queries of the base
		// fragment reach it.
		return getViewModel();
	}

	public final SearchSettingsBinding getBinding() {
		KProperty<Object> property = delegatedProperties[0];
		return (SearchSettingsBinding) bindingProperty.getValue(this, property);
	}

	public final SettingsItemPage getViewModel() {
		return (SettingsItemPage) viewModelHolder.getValue();
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
		// The base class runs first, so the binding is ready before any listeners are set.
		super.onViewCreated(view, bundle);

		getBinding().settingsDefaultSearchEngine.setOnClickListener(new ActionClickListener2(this, 18));
		getBinding().searchWidgetButton.setOnClickListener(new ViewClickHandler(this, 21));
		getBinding().settingSearchAutocomplete.listener =
				new ChangeDispatcher(this, 3);
		getBinding().settingEnableSuggestedSpeedDials.listener = new SearchSettingsToggleListener(this);
		getBinding().settingSuggestClipboard.listener = new CheckedChangeRelay(this, 3);
		getBinding().settingEnableRecentSearches.listener =
				new SwitchChangeCallback(this, 1);
		getBinding().settingEnableTrendingSearches.listener = new ToggleCallback2(this, 3);
		getBinding().settingSuggestRecommendations.listener = new SwitchToggleHandler(this, 2);
		getBinding().settingSuggestHistoryOpenTabs.listener =
				new StateChangeListener(this, 1);
		getBinding().settingSuggestBookmarksSpeedDials.listener = new IndexedSwitchListener(5, this);

		ViewUtils.applyTheme(
				getBinding().settingsDefaultSearchEngine, new ViewActionHandler(this, 8));
		// State changes from the view model owner are observed with this fragment as the lifecycle
		// owner, against the binding's root view.
		DrawableUtils2.observeState(getViewModel().owner.getState(), this, getBinding().rootView, new CallbackAdapter5(this, 8));
	}

	public final void updateSearchIcon() {
		StatusButton button = getBinding().settingsDefaultSearchEngine;
		// The icon size is fixed at 24 dp and converted to pixels for the button's resources.
		int iconWidth = DisplayUtils.dpToPixels(24.0f, button.getResources());
		button.setIcon(ImageIcons.getIconDrawable(this.iconSource, button.getContext(), iconWidth));
	}
}
