/*
 * Inflates the search settings layout and returns a binding that holds its root and ten required
 * child views. apply is the generic three-argument entry point: it casts its arguments and
 * delegates to inflate. inflate looks the child views up one after another. If any of them is
 * absent, it throws naming the first one that was not found, so a binding is only ever built with
 * every view present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.StatusButton;

public final class SearchSettingsBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements TriFunction {

	public static final SearchSettingsBindingInflater INSTANCE = new SearchSettingsBindingInflater();

	public SearchSettingsBindingInflater() {
		// Registers this object as a three-argument reference to SearchSettingsBinding.inflate,
		// with that signature, for the TriFunction contract.
		super(3, SearchSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/opera/android/databinding/FragmentSearchSettingsBinding;", 0);
	}

	@Override
	public final Object apply(Object inflaterArg, Object parentArg, Object attachArg) {
		LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
		ViewGroup viewGroup = (ViewGroup) parentArg;
		// Unboxing here means a null third argument throws rather than being treated as false.
		boolean attachToParent = (Boolean) attachArg;
		return inflate(layoutInflater, viewGroup, attachToParent);
	}

	public final SearchSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		// The layout is always inflated unattached and only added to the parent afterwards when
		// asked, so root is the inflated layout itself in both cases.
		View root = layoutInflater.inflate(R.layout.fragment_search_settings, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(root);
		}
		// viewId always holds the id of the view being looked up, so on failure it names the first
		// missing one. For example, if the widget button is found but the recent searches switch
		// is not, viewId is then the recent searches id, and that name goes into the exception.
		int viewId = R.id.search_widget_button;
		StatusButton searchWidgetButton = (StatusButton) ViewFinder.findChildView(root, R.id.search_widget_button);
		if (searchWidgetButton != null) {
			viewId = R.id.setting_enable_recent_searches;
			OperaSwitch settingEnableRecentSearches = (OperaSwitch) ViewFinder.findChildView(root, R.id.setting_enable_recent_searches);
			if (settingEnableRecentSearches != null) {
				viewId = R.id.setting_enable_suggested_speed_dials;
				OperaSwitch settingEnableSuggestedSpeedDials = (OperaSwitch) ViewFinder.findChildView(root, R.id.setting_enable_suggested_speed_dials);
				if (settingEnableSuggestedSpeedDials != null) {
					viewId = R.id.setting_enable_trending_searches;
					OperaSwitch settingEnableTrendingSearches = (OperaSwitch) ViewFinder.findChildView(root, R.id.setting_enable_trending_searches);
					if (settingEnableTrendingSearches != null) {
						viewId = R.id.setting_search_autocomplete;
						OperaSwitch settingSearchAutocomplete = (OperaSwitch) ViewFinder.findChildView(root, R.id.setting_search_autocomplete);
						if (settingSearchAutocomplete != null) {
							viewId = R.id.setting_suggest_bookmarks_speed_dials;
							OperaSwitch settingSuggestBookmarksSpeedDials = (OperaSwitch) ViewFinder.findChildView(root, R.id.setting_suggest_bookmarks_speed_dials);
							if (settingSuggestBookmarksSpeedDials != null) {
								viewId = R.id.setting_suggest_clipboard;
								OperaSwitch settingSuggestClipboard = (OperaSwitch) ViewFinder.findChildView(root, R.id.setting_suggest_clipboard);
								if (settingSuggestClipboard != null) {
									viewId = R.id.setting_suggest_history_open_tabs;
									OperaSwitch settingSuggestHistoryOpenTabs = (OperaSwitch) ViewFinder.findChildView(root, R.id.setting_suggest_history_open_tabs);
									if (settingSuggestHistoryOpenTabs != null) {
										viewId = R.id.setting_suggest_recommendations;
										OperaSwitch settingSuggestRecommendations = (OperaSwitch) ViewFinder.findChildView(root, R.id.setting_suggest_recommendations);
										if (settingSuggestRecommendations != null) {
											viewId = R.id.settings_default_search_engine;
											StatusButton settingsDefaultSearchEngine = (StatusButton) ViewFinder.findChildView(root, R.id.settings_default_search_engine);
											if (settingsDefaultSearchEngine != null) {
												// The root must be a LinearLayout, or this cast
												// throws.
												return new SearchSettingsBinding((LinearLayout) root, searchWidgetButton, settingEnableRecentSearches, settingEnableSuggestedSpeedDials, settingEnableTrendingSearches, settingSearchAutocomplete, settingSuggestBookmarksSpeedDials, settingSuggestClipboard, settingSuggestHistoryOpenTabs, settingSuggestRecommendations, settingsDefaultSearchEngine);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Only reached when a lookup returned null; getResourceName turns the numeric id into a
		// readable name for the message.
		String resourceNotFound = root.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceNotFound));
	}
}
