/*
 * Decides whether the start page's news section shows and publishes the answer as LiveData.
 * computeVisibility checks in a fixed order: listeners attached, stored content loaded, feed mode
 * not None, newsfeed setting on, favorites not still loading, and finally whether any category
 * pages exist. onCreate registers with the four sources and publishes a first value. Each change
 * callback recomputes through updateVisibility, which sets the LiveData only when the value
 * differs. onDestroy unregisters and marks the listeners detached, so any later computation yields
 * InvisibleInitial.
 */
package com.opera.android.feed;

import com.opera.android.GeneralPrefs;
import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.UiBridge;

import java.util.List;

import unnamed.AppFeatures;
import unnamed.AppServices;
import unnamed.FeedMode;
import unnamed.ContentCache;
import unnamed.LocationItem;
import unnamed.NewsVisibilityProvider;
import unnamed.PageSource;
import unnamed.Provider4;
import unnamed.SettingsListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class NewsVisibilityController extends UiBridge
		implements AppFeatures.Listener, SettingsListener, ContentCache.Listener,
		PageSource.Listener, NewsVisibilityProvider
{
	public enum Visibility
	{
		/**
		 * Returned while inputs are pending, and when categories are unknown and the stored flag
		 * is false. Invisible comes only from feed mode None, the setting turned off or an empty
		 * category list.
		 */
		InvisibleInitial,
		Invisible,
		Visible;

		public final boolean isVisible()
		{
			return this == Visible;
		}
	}

	/**
	 * True from onCreate until the favorites are ready, and set only when speed dial is enabled.
	 */
	public boolean loading;
	public boolean favoritesChangeListenerAttached;
	public final MutableLiveData<Visibility> visibilityState =
			new MutableLiveData<>(Visibility.InvisibleInitial);
	public final GeneralPrefs prefs;
	public final AppFeatures connectivity;
	public final SettingsManager settings;
	public final ContentCache feedRepo;
	public final PageSource categories;

	public NewsVisibilityController(
			GeneralPrefs prefs, AppFeatures connectivity, SettingsManager settings,
			ContentCache feedRepo, Provider4<PageSource> categoryProvider)
	{
		this.prefs = prefs;
		this.connectivity = connectivity;
		this.settings = settings;
		this.feedRepo = feedRepo;
		categories = categoryProvider.get();
	}
	@Override
	public final void onLoadStateChanged(boolean loading)
	{
		updateVisibility();
	}
	public final Visibility computeVisibility()
	{
		if(!favoritesChangeListenerAttached) return Visibility.InvisibleInitial;
		ContentCache feedRepo = this.feedRepo;
		// Checks without blocking whether the stored content has been read.
		if(!feedRepo.isLoaded()) {
			return Visibility.InvisibleInitial;
		}
		feedRepo.getData();
		connectivity.refresh();
		if(connectivity.mode == FeedMode.None) {
			return Visibility.Invisible;
		}
		if(!settings.isNewsfeedEnabled()) {
			return Visibility.Invisible;
		}
		if(loading) {
			return Visibility.InvisibleInitial;
		}
		List<LocationItem> cities = categories.getPages();
		if(cities == null) {
			// categories unknown yet: fall back to the last stored answer
			return prefs.preferences.getBoolean("startpage.feed_has_categories", true) ? Visibility.Visible :
					Visibility.InvisibleInitial;
		}
		// Every computation with known categories stores whether any exist, so the fallback above
		// reflects the last list seen. When nothing is stored yet, the fallback's default of true
		// makes the section visible.
		GeneralPrefs.Editor editor = prefs.edit();
		editor.editor.putBoolean("startpage.feed_has_categories", !cities.isEmpty());
		editor.apply();
		return cities.isEmpty() ? Visibility.Invisible : Visibility.Visible;
	}
	@Override
	public final LiveData<Visibility> getState()
	{
		return visibilityState;
	}
	public final void updateVisibility()
	{
		Visibility visibility = computeVisibility();
		// Equal values are skipped so observers are not notified again; onCreate sets its value
		// without this check.
		if(visibility == visibilityState.getValue()) return;
		visibilityState.setValue(visibility);
	}
	@Override
	public final void onSettingChanged(String name)
	{
		// Only the newsfeed switch changes the result here; other settings are ignored.
		if(name.equals("enable_newsfeed")) {
			updateVisibility();
		}
	}
	@Override
	public final void onCreate(LifecycleOwner owner)
	{
		categories.addListener(this);
		connectivity.addListener(this);
		settings.addListener(this);
		feedRepo.addListener(this);
		if(settings.isSpeedDialEnabled()) {
			loading = true;
			// Clears loading before recomputing, so the new computation can get past the loading
			// check.
			AppServices.getFavorites().runWhenReady(() -> {
				loading = false;
				updateVisibility();
			});
		}
		// Set before computing so the first check passes. The result is then set unconditionally,
		// which publishes even an unchanged InvisibleInitial.
		favoritesChangeListenerAttached = true;
		visibilityState.setValue(computeVisibility());
	}
	@Override
	public final void onFeedModeChanged(FeedMode feedMode)
	{
		updateVisibility();
	}
	@Override
	public final void onDestroy(LifecycleOwner owner)
	{
		// Also removes itself from the owner's lifecycle, so no further lifecycle callbacks reach
		// it.
		owner.getLifecycle().removeObserver(this);
		favoritesChangeListenerAttached = false;
		categories.removeListener(this);
		feedRepo.removeListener(this);
		connectivity.removeListener(this);
		settings.removeListener(this);
	}
	@Override
	public final void onPagesChanged()
	{
		updateVisibility();
	}
}
