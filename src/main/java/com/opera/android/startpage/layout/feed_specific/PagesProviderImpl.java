/*
 * Builds the start page's list of feed pages: top news, category or discover-location items, taken
 * from the news backend that the profile's feed mode selects. Two page sources share this
 * provider's loaders and item cache. The gated one works only while the newsfeed setting is on and
 * reads tags and matchingItems; the static one always works and reads entries and effectiveItems.
 * A source's first listener passes it to sourceListeners and runs updateMode, which attaches the
 * shared SourceUpdateListener to the current mode's loader and detaches the old one. Loader
 * results, card-source changes, the newsfeed flag and feed-mode changes each run updateMode and
 * then refresh every source in sourceListeners.
 */
package com.opera.android.startpage.layout.feed_specific;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.ui.UiBridge;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import unnamed.ActivityWrapper;
import unnamed.AppFeatures;
import unnamed.AppServices;
import unnamed.CardStore;
import unnamed.CardSource;
import unnamed.CardsSettings;
import unnamed.Category;
import unnamed.CategoryItem;
import unnamed.CommonUtils;
import unnamed.ConversationSnapshot;
import unnamed.DataSource;
import unnamed.DiscoverLocation;
import unnamed.FeedMode;
import unnamed.FilteredItems;
import unnamed.Holder;
import unnamed.ItemKey;
import unnamed.LabelKey;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LoadResult;
import unnamed.LocaleManager;
import unnamed.LocationItem;
import unnamed.LocalNewsBackend;
import unnamed.OfeedManager;
import unnamed.OfeedSnapshot;
import unnamed.PageDataProvider;
import unnamed.SettingsListener;
import unnamed.PagesProvider;
import unnamed.PageSource;
import unnamed.SelectionSource;
import unnamed.TopNewsItem;

public final class PagesProviderImpl implements PagesProvider {
    public final Context context;
    /**
     * getDataProvider goes through get(), which builds the provider with create(). onDestroy reads
     * getIfCreated() and skips the cleanup when that returns null.
     */
    public final ActivityWrapper sessionProvider = new ActivityWrapper() {
        @Override
        public final Object create() {
            OperaApplication app = OperaApplication.fromContext(context);
            return new PageDataProvider(AppServices.getStorage(), app.getSettingsManager());
        }
    };
    public final UiBridge uiBridge;
    /**
     * One listener instance is added to the card settings and to whichever loader is attached, so
     * each removal by reference detaches the same object.
     */
    public final SourceUpdateListener listener = new SourceUpdateListener();
    /**
     * Keys are Category or ItemKey values, plus the "topnews" string literal. Because the literal
     * stays strongly reachable, the top news entry is not dropped. Other entries can vanish once
     * nothing else holds their key, and loadPages then makes a new item.
     */
    public final WeakHashMap<Object, LocationItem> itemCache = new WeakHashMap<>();

    /**
     * Sources are held weakly: once no caller keeps one, the next getter call makes a fresh source
     * with no pages, snapshot or listeners.
     */
    public WeakReference<PageSource> gatedSourceRef;
    public WeakReference<PageSource> staticSourceRef;
    public LocaleManager localeManager;

    /**
     * This is the mode whose loader has the listener attached; None means no loader is attached.
     * It can lag behind the profile's mode until updateMode runs.
     */
    public FeedMode mode = FeedMode.None;

    /**
     * Each loader is made lazily by its getter. detachCurrentLoader nulls the one for the current
     * mode, so the next use builds a new Holder.
     */
    public Holder<FilteredItems> discoverLoader;
    public Holder<ConversationSnapshot> newsFeedLoader;
    public Holder<OfeedSnapshot> ofeedLoader;

    /**
     * addListener passes a source to this object when the source gets its first listener, and
     * removeListener does so when the last one leaves. notifyListeners and updateMode iterate over
     * it.
     */
    public final org.chromium.base.b<AbstractPageSource> sourceListeners =
            new org.chromium.base.b<AbstractPageSource>();

    public PagesProviderImpl(Context context) {
        this.context = context;
        this.uiBridge = new PagesProviderUiBridge();
    }

    /**
     * It ties subscriptions to a lifecycle: onCreate adds the profile, settings and card-settings
     * listeners, and onDestroy removes them again.
     */
    public class PagesProviderUiBridge extends UiBridge {
        public final FlagListener flagListener = new FlagListener();
        public final ModeListener modeListener = new ModeListener();

        @Override
        public final void onDestroy(LifecycleOwner owner) {
            owner.getLifecycle().removeObserver(this);
            OperaApplication.fromContext(context).getProfileSettings().removeListener(modeListener);
            OperaApplication.fromContext(context).getSettingsManager().removeListener(flagListener);
            CardStore storage = AppServices.getStorage();
            // The card settings object is created here if missing, as in onCreate, so the remove
            // call always has a target.
            if (storage.cardsSettings == null) {
                storage.cardsSettings = new CardsSettings(storage);
            }
            storage.cardsSettings.listeners.remove(listener);
            // The loader must be detached before mode is reset, because detachCurrentLoader picks
            // the loader to detach by the current mode.
            detachCurrentLoader();
            mode = FeedMode.None;
            // Only tear down the data provider if it was ever created.
            Object existingProvider = sessionProvider.getIfCreated();
            if (existingProvider != null) {
                PageDataProvider dataProvider = (PageDataProvider) existingProvider;
                dataProvider.storage.listeners.remove(dataProvider.storageListener);
                dataProvider.settingsManager.removeListener(dataProvider.settingsListener);
            }
        }

        @Override
        public final void onCreate(LifecycleOwner owner) {
            OperaApplication.fromContext(context).getProfileSettings().addListener(modeListener);
            OperaApplication.fromContext(context).getSettingsManager().addListener(flagListener);
            CardStore storage = AppServices.getStorage();
            if (storage.cardsSettings == null) {
                storage.cardsSettings = new CardsSettings(storage);
            }
            storage.cardsSettings.addListener(listener);
            // This attaches a loader at once if some source with listeners is already available.
            updateMode();
        }
    }

    @Override
    public final PageSource getGatedSource() {
        // While any caller still holds the gated source, every call returns that same instance.
        final PageSource existing = gatedSourceRef != null ? gatedSourceRef.get() : null;
        if (existing != null) {
            return existing;
        }

        GatedPageSource ref = new GatedPageSource();
        gatedSourceRef = new WeakReference<>(ref);
        return ref;
    }

    @Override
    public final PageSource getStaticSource() {
        final PageSource existing = staticSourceRef != null ? staticSourceRef.get() : null;
        if (existing != null) {
            return existing;
        }

        StaticPageSource ref = new StaticPageSource();
        staticSourceRef = new WeakReference<>(ref);
        return ref;
    }

    /** The news edition's locale, followed on the static page source; made on first use. */
    public final LocaleManager getLocaleManager() {
        if (localeManager == null) {
            localeManager = new LocaleManager(getStaticSource());
        }
        return localeManager;
    }

    @Override
    public final void syncSelection(ArrayList activeItems, ArrayList selectedItems) {
        if (mode == FeedMode.Discover) {
            ArrayList<ItemKey> displayedKeys = new ArrayList<>(activeItems.size());
            HashSet<ItemKey> selectedKeys = new HashSet<>(selectedItems.size());

            for (LocationItem item : (ArrayList<LocationItem>) activeItems) {
                ItemKey key;
                if (item instanceof DiscoverLocation) {
                    key = ((DiscoverLocation) item).item;
                } else if (item instanceof TopNewsItem) {
                    key = ItemKey.TOP_NEWS;
                } else {
                    continue;
                }
                displayedKeys.add(key);
                if (selectedItems.contains(item)) {
                    selectedKeys.add(key);
                }
            }

            LocalNewsBackend repo = AppServices.getNews().getLocalBackend();
            repo.selectionStore.updateSelection(selectedKeys, displayedKeys, SelectionSource.USER);
        }

        if (mode == FeedMode.NewsFeed) {
            ArrayList<Category> displayedCats = new ArrayList<>(activeItems.size());
            HashSet<Category> selectedCats = new HashSet<>(selectedItems.size());

            for (LocationItem item : (ArrayList<LocationItem>) activeItems) {
                Category cat;
                if (item instanceof CategoryItem) {
                    cat = ((CategoryItem) item).category;
                } else if (item instanceof TopNewsItem) {
                    cat = Category.TOP_NEWS;
                } else {
                    continue;
                }
                displayedCats.add(cat);
                if (selectedItems.contains(item)) {
                    selectedCats.add(cat);
                }
            }

            // The news-feed backend takes the displayed list first and the selected set second,
            // the reverse of the Discover call above.
            AppServices.getNews().getNewsFeedBackend().relatedArticleSource.updateSelection(displayedCats, selectedCats);
        }
    }

    public final PageDataProvider getDataProvider() {
        return (PageDataProvider) sessionProvider.get();
    }

    public final Holder<ConversationSnapshot> getNewsFeedLoader() {
        if (newsFeedLoader == null) {
            // The holder comes from the news-feed backend rather than being built here; it is kept
            // in the field until detachCurrentLoader clears it.
            newsFeedLoader = AppServices.getNews().getNewsFeedBackend().getFeedValue();
        }
        return newsFeedLoader;
    }

    public final Holder<FilteredItems> getDiscoverLoader() {
        if (discoverLoader == null) {
            LocalNewsBackend repo = AppServices.getNews().getLocalBackend();
            discoverLoader = new Holder<FilteredItems>(repo.feedSource, false);
        }
        return discoverLoader;
    }

    public final LocationItem getTopNewsItem() {
        // The top news item is cached under a fixed key.
        LocationItem item = itemCache.get("topnews");
        if (item == null) {
            // Both sources and every mode share this single item, so the top news page keeps one
            // identity.
            item = new TopNewsItem(context, getDataProvider());
            itemCache.put("topnews", item);
        }
        return item;
    }

    /**
     * A source keeps pages and snapshot only while it has listeners. Only refresh writes them, and
     * that happens on the first addListener and on each notifyListeners.
     */
    public abstract class AbstractPageSource implements PageSource {
        public ArrayList<LocationItem> pages;
        public LabelKey snapshot;
        public final HashSet<Listener> listeners = new HashSet<>();

        @Override
        public final List<LocationItem> getPages() {
            // With no listeners, the stored fields are not kept up to date, so each call reloads;
            // the result can be null.
            if (listeners.isEmpty() || pages == null) {
                return loadPages();
            } else {
                return pages;
            }
        }

        @Override
        public final List<LocationItem> getPagesOrEmpty() {
            if (listeners.isEmpty() || pages == null) {
                List<LocationItem> list = loadPages();
                return list != null ? list : Collections.emptyList();
            } else {
                return pages;
            }
        }

        /**
         * This returns Category values, which loadPages reads as an ArrayList of Category.
         */
        public abstract ArrayList extractItems(ConversationSnapshot snapshot);
        public abstract Collection<ItemKey> extractCollection(FilteredItems items);

        public abstract boolean isAvailable();

        /**
         * NewsFeed and Discover produce their categories' pages, Ofeed the top news page; None returns null.
         */
        public final ArrayList<LocationItem> loadPages() {
            // An unavailable source yields null; getPagesOrEmpty turns that into an empty list.
            if (!isAvailable()) return null;
            OperaApplication app = OperaApplication.fromContext(context);
            AppFeatures features = app.getProfileSettings();
            features.refresh();

            // The switch uses the profile's current mode, not the provider's mode field, so it can
            // read a loader that has no listener attached.
            switch (features.mode) {
                case NewsFeed: {
                    Holder<ConversationSnapshot> holder = getNewsFeedLoader();
                    ConversationSnapshot snapshot = holder.value;
                    if (snapshot != null) {
                        ArrayList<Category> cats = extractItems(snapshot);
                        ArrayList<LocationItem> list = new ArrayList<>();
                        for (Category cat : cats) {
                            LocationItem item;
                            if (cat.equals(Category.TOP_NEWS)) {
                                item = getTopNewsItem();
                            } else {
                                // A cached item is reused and given the latest category, so the
                                // same key keeps giving the same object across reloads. This is
                                // what lets syncSelection's contains() and refresh's list
                                // comparison match items.
                                item = itemCache.get(cat);
                                if (item == null) {
                                    item = new CategoryItem(cat);
                                    itemCache.put(cat, item);
                                } else {
                                    ((CategoryItem) item).category = cat;
                                }
                            }
                            list.add(item);
                        }
                        return list;
                    }
                    return null;
                }
                case Discover: {
                    Holder<FilteredItems> holder = getDiscoverLoader();
                    FilteredItems snapshot = holder.value;
                    if (snapshot != null) {
                        Collection<ItemKey> items = extractCollection(snapshot);
                        ArrayList<LocationItem> list = new ArrayList<>();
                        for (ItemKey key : items) {
                            LocationItem item;
                            if (key.equals(ItemKey.TOP_NEWS)) {
                                item = getTopNewsItem();
                            } else {
                                item = itemCache.get(key);
                                if (item == null) {
                                    item = new DiscoverLocation(key);
                                    itemCache.put(key, item);
                                } else {
                                    ((DiscoverLocation) item).item = key;
                                }
                            }
                            list.add(item);
                        }
                        return list;
                    }
                    return null;
                }
                case Ofeed:
                    // The legacy feed has the top news page only (its factory's feed is made for top news alone).
                    return new ArrayList<>(Collections.singletonList(getTopNewsItem()));
            }
            return null;
        }

        @Override
        public final LabelKey getSnapshot() {
            if (listeners.isEmpty() || snapshot == null) {
                return loadSnapshot();
            } else {
                return snapshot;
            }
        }

        /**
         * Each mode gives its own label key: the news snapshot's imageSource, the legacy
         * snapshot's labelKey, or the discover items' owner. An unavailable source, no loaded
         * value, or mode None gives null.
         */
        public final LabelKey loadSnapshot() {
            if (!isAvailable()) return null;
            OperaApplication app = OperaApplication.fromContext(context);
            AppFeatures features = app.getProfileSettings();
            features.refresh();

            switch (features.mode) {
                case NewsFeed: {
                    ConversationSnapshot snapshot = getNewsFeedLoader().value;
                    return snapshot != null ? snapshot.imageSource : null;
                }
                case Ofeed: {
                    // The legacy loader is made lazily, in the same way as in updateMode.
                    if (ofeedLoader == null) {
                        OfeedManager ofeedManager = AppServices.getNews().getLegacyBackend();
                        ofeedLoader = new Holder<OfeedSnapshot>(ofeedManager.feedFetcher, false);
                    }
                    OfeedSnapshot ofeed = ofeedLoader.value;
                    return ofeed != null ? ofeed.labelKey : null;
                }
                case Discover: {
                    Holder<FilteredItems> holder = getDiscoverLoader();
                    FilteredItems snapshot = holder.value;
                    return snapshot != null ? snapshot.owner : null;
                }
                default:
                    return null;
            }
        }

        @Override
        public final void addListener(Listener l) {
            // While the set is still empty, refresh notifies no one, so the new listener is not
            // called for the initial load.
            boolean wasClear = listeners.isEmpty();
            if (wasClear) {
                // The first listener starts tracking; refresh before it is registered.
                refresh();
                sourceListeners.b(this);
                updateMode();
            }
            listeners.add(l);
        }

        @Override
        public final void removeListener(Listener l) {
            // When the last listener leaves, updateMode can drop to None and detach the loader.
            // The stored pages stay, but getPages ignores them until a listener returns.
            listeners.remove(l);
            if (listeners.isEmpty()) {
                sourceListeners.c(this);
                updateMode();
            }
        }

        public final void refresh() {
            ArrayList<LocationItem> newPages = loadPages();
            LabelKey newSnapshot = loadSnapshot();

            // Because items are reused from itemCache, a reload with the same keys in the same
            // order gives a list of the same objects. That list compares equal, and no listener is
            // called.
            if (Objects.equals(newSnapshot, snapshot)
                    && Objects.equals(newPages, pages)) return;

            pages = newPages;
            snapshot = newSnapshot;

            // Iterating over a copy lets a listener add or remove listeners during its callback
            // without breaking the loop.
            for (Listener l : new HashSet<>(listeners)) {
                l.onPagesChanged();
            }
        }
    }

    /**
     * Available only while the newsfeed setting is enabled; otherwise it has no pages or snapshot.
     */
    public final class GatedPageSource extends AbstractPageSource {
        @Override
        public final ArrayList extractItems(ConversationSnapshot snapshot) {
            // Gated pages draw from tags and matchingItems; static pages draw from all entries and
            // effectiveItems.
            return CommonUtils.filterItems(snapshot.tags, snapshot.selected != null);
        }

        @Override
        public final Collection<ItemKey> extractCollection(FilteredItems items) {
            return items.matchingItems;
        }

        @Override
        public final boolean isAvailable() {
            return OperaApplication.fromContext(context).getSettingsManager().isNewsfeedEnabled();
        }
    }

    /**
     * Always available, so whenever it has a listener, updateMode follows the profile's feed mode.
     */
    public final class StaticPageSource extends AbstractPageSource {
        @Override
        public final ArrayList extractItems(ConversationSnapshot snapshot) {
            return CommonUtils.filterItems((List) snapshot.entries, snapshot.selected != null);
        }

        @Override
        public final Collection<ItemKey> extractCollection(FilteredItems items) {
            return items.effectiveItems;
        }

        @Override
        public final boolean isAvailable() {
            return true;
        }
    }

    /**
     * It gets both loader results and card-store source events. Each event runs updateMode and
     * then refreshes the sources, except onReset, which only refreshes.
     */
    public final class SourceUpdateListener implements Holder.Listener, CardsSettings.Listener {
        @Override
        public final void onLoadSuccess(LoadResult loadResult) {
            updateMode();
            notifyListeners(PagesProviderImpl.this);
        }

        @Override
        public final void onLoadFailure(LoadResult loadResult) {
            updateMode();
            notifyListeners(PagesProviderImpl.this);
        }

        @Override
        public final void onReset() {
            notifyListeners(PagesProviderImpl.this);
        }

        // The card store's sources (CardsSettings.Listener; DataSource.Listener was its other
        // name): a source that comes or goes changes the pages the same way.
        @Override
        public final void onSourceAdded(CardSource source) {
        }

        @Override
        public final void onSourceRegistered(CardSource source) {
            updateMode();
            notifyListeners(PagesProviderImpl.this);
        }

        @Override
        public final void onSourceRemoved(CardSource source) {
            updateMode();
            notifyListeners(PagesProviderImpl.this);
        }
    }

    /**
     * Only sources in sourceListeners, which are those with listeners, are refreshed; the others
     * reload on demand.
     */
    public static void notifyListeners(PagesProviderImpl provider) {
        for (AbstractPageSource src : provider.sourceListeners) {
            src.refresh();
        }
    }

    /**
     * For example, if only the gated source has listeners and the newsfeed setting is off, the new
     * mode is None and the current loader is detached. If the mode is unchanged, the method
     * returns early and leaves the loader attached.
     */
    public final void updateMode() {
        boolean any = false;
        for (AbstractPageSource src : sourceListeners) {
            if (src.isAvailable()) {
                any = true;
                break;
            }
        }

        FeedMode newMode;
        if (any) {
            AppFeatures features = OperaApplication.fromContext(context).getProfileSettings();
            features.refresh();
            newMode = features.mode;
        } else {
            newMode = FeedMode.None;
        }

        if (mode == newMode) return;

        // This must run before mode is reassigned, since detachCurrentLoader decides which loader
        // to release from the old mode.
        detachCurrentLoader();

        mode = newMode;

        Holder newLoader = null;

        if (mode == FeedMode.Discover) {
            newLoader = getDiscoverLoader();
        } else if (mode == FeedMode.NewsFeed) {
            newLoader = getNewsFeedLoader();
        } else if (mode == FeedMode.Ofeed) {
            if (ofeedLoader == null) {
                OfeedManager ofeedManager = AppServices.getNews().getLegacyBackend();
                ofeedLoader = new Holder<OfeedSnapshot>(ofeedManager.feedFetcher, false);
            }
            newLoader = ofeedLoader;
        }

        if (newLoader != null) {
            // The listener is attached through the holder's listener set; detachCurrentLoader
            // later removes it with removeListener.
            newLoader.listeners.add(listener);
        }
    }

    /**
     * The loader field is nulled as well, so switching back to that mode gets a new holder from
     * the getter. Mode None detaches nothing.
     */
    public final void detachCurrentLoader() {
        switch (mode) {
            case NewsFeed:
                if (newsFeedLoader != null) {
                    newsFeedLoader.removeListener(listener);
                    newsFeedLoader = null;
                }
                break;
            case Ofeed:
                if (ofeedLoader != null) {
                    ofeedLoader.removeListener(listener);
                    ofeedLoader = null;
                }
                break;
            case Discover:
                if (discoverLoader != null) {
                    discoverLoader.removeListener(listener);
                    discoverLoader = null;
                }
                break;
        }
    }

    public final class FlagListener implements SettingsListener {
        @Override
        public final void onSettingChanged(String flagName) {
            // Only the enable_newsfeed flag matters here, since it decides whether the gated
            // source is available.
            if ("enable_newsfeed".equals(flagName)) {
                updateMode();
                notifyListeners(PagesProviderImpl.this);
            }
        }
    }

    public final class ModeListener implements AppFeatures.Listener {
        @Override
        public final void onFeedModeChanged(FeedMode newMode) {
            // updateMode reads the mode again from the profile settings.
            updateMode();
            notifyListeners(PagesProviderImpl.this);
        }
    }
}
