package unnamed;

import android.content.ContentValues;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.opera.android.news.NewsFacade;
import com.opera.android.settings.CityPickerBinder;
import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * The news settings screen's state (FeatureSettingsKey): whether the news feed is on
 * ("enable_newsfeed") and the news categories stored on the device, each chip selected when the
 * user subscribes to it. It is kept up to date while observed: a settings change or a finished
 * load of the package info cache (ShowHideListener) publishes it again, with the items read from the
 * store when the page opened (the ones the page's chips flip); when the page is left, the chips'
 * choice is stored as the categories' subscriptions. The first status row shows the stored reading
 * mode ("enable_reading_mode_as_default"), which its picker sets; the other status rows (local
 * city, personalization, reader_mode_button's title) have no source here and stay hidden.
 */
public final class NewsSettingsViewModel implements StateLiveData.Owner<FeatureSettingsKey>, SettingsListener {
    public final Context context;
    public final SettingsManager settings;
    public final NewsConfig newsConfig;
    public final ButtonBinder buttonBinder;
    public final CityPickerBinder cityPickerBinder;
    public final Provider<PackageInfoCache> packageInfoCache;
    public final NewsFacade newsFacade;
    public final AppFeatures appFeatures;
    public final CategoryStore categoryStore;
    public final StateLiveData<FeatureSettingsKey> liveState = new StateLiveData<>(this);
    public final ShowHideListener cacheListener = new ShowHideListener(this);
    /** The items shown while the page is open; null until it opens. */
    public List<NewsItem> items;

    public NewsSettingsViewModel(Context context, SettingsManager settings, NewsConfig newsConfig,
            ButtonBinder buttonBinder, CityPickerBinder cityPickerBinder,
            Provider<PackageInfoCache> packageInfoCache, NewsFacade newsFacade, AppFeatures appFeatures) {
        this.context = context;
        this.settings = settings;
        this.newsConfig = newsConfig;
        this.buttonBinder = buttonBinder;
        this.cityPickerBinder = cityPickerBinder;
        this.packageInfoCache = packageInfoCache;
        this.newsFacade = newsFacade;
        this.appFeatures = appFeatures;
        this.categoryStore = new CategoryStore(context);
    }

    @Override
    public final LiveData<FeatureSettingsKey> getState() {
        return liveState;
    }

    @Override
    public final void startObserving() {
        // Published before registering, so observers get the current state at once.
        items = null;
        reload();
        settings.addListener(this);
        packageInfoCache.get().addListener(cacheListener);
    }

    /** The page is left: the chips' choice (the shown items, which the chips flip) is stored. */
    @Override
    public final void stopObserving() {
        settings.removeListener(this);
        packageInfoCache.get().removeListener(cacheListener);
        FeatureSettingsKey state = liveState.getValue();
        if (state != null && state.option instanceof ContentState.Success) {
            for (Object item : ((ContentState.Success<?>) state.option).data) {
                ContentValues values = new ContentValues();
                values.put(CategoryContract.SUBSCRIBED, ((NewsItem) item).selected ? 1 : 0);
                context.getContentResolver().update(CategoryContract.contentUri(context), values,
                        CategoryContract.ID + " = ?", new String[] {((NewsItem) item).id});
            }
        }
    }

    @Override
    public final void onSettingChanged(String key) {
        reload();
    }

    /** Publishes the state as it stands now; the items are read from the store once the page opens. */
    public final void reload() {
        if (items == null) {
            Set<String> subscribed = new HashSet<>();
            for (NewsCategory category : categoryStore.getCategories(true, false, false)) {
                subscribed.add(category.id);
            }
            items = new ArrayList<>();
            for (NewsCategory category : categoryStore.getCategories(false, false, false)) {
                items.add(new NewsItem(category.id, category.name, subscribed.contains(category.id), false));
            }
        }
        liveState.publish(new FeatureSettingsKey(settings.isNewsfeedEnabled(),
                SettingsManager.ReadingMode.values()[settings.getIntPref("enable_reading_mode_as_default")], null, null, 0,
                new ContentState.Success<>(items)));
    }
}
