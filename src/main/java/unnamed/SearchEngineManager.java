/*
 * Keeps the list of search engines and tells two groups of watchers when it changes. ItemStore
 * listeners get onChanged. Listener instances get the engine in use and whether it differs from
 * before. The engine in use is the one whose id is stored under "default_search_engine_long", or
 * else the first engine if its type is 1 or 2. remove stores the given engine's id as that
 * default. Prepopulated engines are parsed from an XML resource chosen by country code and passed
 * to the database. Changes run as chains of executor steps held in pending.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.text.TextUtils;

import com.browser.operb.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SearchEngineManager implements ItemStore, SearchEngines.Lookup {
    /**
     * ItemStore listeners. addListener calls a new one at once when engines are already loaded.
     */
    public final org.chromium.base.b<ItemStore.Listener> observers = new org.chromium.base.b<>();
    /** Told of every change to the engines, with the engine now in use (the omnibar's button). */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /** The engine in use when the listeners were last told; null before the first change. */
    public SuggestionSource currentEngine;

    public final SharedPreferencesSupplier prefsSource;
    public final TaskExecutor executor;
    public final Resources resources;
    public final ResourcePackageHolder packageHolder;
    public final SearchEngineDatabase database;
    public final CountryCodeProvider localeSupplier;
    public final FeatureFlagsListener appFilter;
    /**
     * Order matters: getState falls back to index 0, and loadPrepopulatedEngines puts type 1 and 2
     * engines first.
     */
    public final ArrayList<SuggestionProvider2> engines = new ArrayList<>();
    public final PendingTasks<Void> pending = new PendingTasks<>();
    public final SearchEngineSnapshot state = new SearchEngineSnapshot();

    public SearchEngineManager(Context context, Dispatcher2 dispatcher, OmnibarSettings fetcherSource) {
        executor = dispatcher;
        this.resources = context.getResources();
        this.packageHolder = new ResourcePackageHolder(resources);
        this.prefsSource = PrefsUtil.create(context, dispatcher, "search engine manager");
        this.database = new SearchEngineDatabase(context);
        this.appFilter = new FeatureFlagsListener(fetcherSource);
        this.localeSupplier = SystemUtils.createProvider(context);
    }

    /**
     * A null engine is ignored. Otherwise the engine's URL host is published, then the URL that
     * the first type 1 provider builds from "null", together with its suggest URL.
     */
    public final void applyEngineHost(SuggestionSource engine) {
        if (engine == null) {
            return;
        }
        String host = Uri.parse(engine.getUrl()).getHost();
        AppServices.getNotifications().setSearchHost(host);
        for (SuggestionProvider2 provider : engines) {
            if (provider.type == 1) {
                host = provider.buildUrl("null");
                String suggest = provider.suggestUrl;
                AppServices.getNotifications().setSuggestUrl(host, suggest);
                break;
            }
        }
    }

    /** After engines were added to the list: the default engine's host is published, then listeners hear of it. */
    public final void onEnginesAdded() {
        applyEngineHost(getState());
        notifyObservers();
    }

    public final void notifyObservers() {
        for (ItemStore.Listener observer : observers) {
            observer.onChanged(this);
        }
        // isCurrent tells the listeners whether the engine in use is another one than before; the
        // first engines loaded at start are no change.
        SuggestionProvider2 current = getState();
        // The first notification has currentEngine null, so it reports false. After that,
        // switching from A to B reports true, and notifying again with A still in use reports
        // false.
        boolean isCurrent = currentEngine != null && current != currentEngine;
        currentEngine = current;
        for (Listener listener : listeners) {
            listener.onSearchEngineChanged(current, isCurrent);
        }
    }

    @Override
    public final void clear() {
        // Queues a chain made of a main step followed by a background step. pending holds it.
        ChainedTask.ChainBuilder builder = executor.submitMain(new CallbackDispatcher4(this, 3));
        builder.chainTo(executor.submitBackground(new DispatchingCallback(this, 2)));
        ChainedTask task = new ChainedTask<>(builder);
        pending.add(task);
    }

    @Override
    public final void addListener(ItemStore.Listener listener) {
        observers.b(listener);
        // An immediate callback lets a listener added after loading see the current list.
        if (!engines.isEmpty()) {
            listener.onChanged(this);
        }
    }

    @Override
    public final SuggestionProvider2 getState() {
        if (engines.isEmpty()) {
            return null;
        }
        SuggestionProvider2 preferred = getSavedDefaultEngine();
        if (preferred != null) {
            return preferred;
        }
        SuggestionProvider2 first = engines.get(0);
        // A first engine of another type gives null, even though the list is not empty.
        return first.type == 1 || first.type == 2 ? first : null;
    }

    @Override
    public final SuggestionSource add(SuggestionSource item) {
        // Looks up an engine already in the list, by id and then by title with fuzzy matching, and
        // returns it or null. Nothing is inserted here.
        return findMatchingEngine(item, true);
    }

    @Override
    public final void rename(String oldName, String newName) {
        // newName is passed before oldName, and the provider is created with type 5. Type 5
        // engines are the ones findMatchingEngine skips when fuzzyMatch is false.
        SuggestionProvider2.ProviderFactory factory =
                new SuggestionProvider2.ProviderFactory(newName, oldName, null, null, 5);
        factory.provider.resourceSource = packageHolder;
        factory.provider.filter = appFilter;
        ChainedTask.ChainBuilder builder = executor.submitMain(unused -> new ProviderSwitch(this, 2, factory).get());
        builder.chainTo(executor.submitBackground(new SwitchCallback(this, 4)));
        ChainedTask task = new ChainedTask<>(builder);
        pending.add(task);
        // The chain runs now (pending only holds it), as the start's load chain is run.
        task.start(null);
    }

    @Override
    public final List<SuggestionSource> getAll() {
        // A read-only view over engines, so it reflects later changes to the list.
        return Collections.<SuggestionSource>unmodifiableList(engines);
    }

    @Override
    public final void removeListener(ItemStore.Listener listener) {
        observers.c(listener);
    }

    @Override
    public final void remove(SuggestionSource item) {
        // Only engines already in the list are accepted. Listeners are notified before the host is
        // published.
        if (item instanceof SuggestionProvider2 && engines.contains(item)) {
            prefsSource.get()
                    .edit()
                    .putLong("default_search_engine_long", item.getId())
                    .apply();
            notifyObservers();
            applyEngineHost(item);
        }
    }

    public final SuggestionProvider2 getSavedDefaultEngine() {
        long defaultId = prefsSource.get()
                .getLong("default_search_engine_long", -1L);
        // Negative ids mean no saved choice. A saved id that is no longer in the list also gives
        // null, and getState then falls back to the first engine.
        return defaultId < 0L ? null : findById(defaultId);
    }

    public final ArrayList<SuggestionProvider2> loadPrepopulatedEngines(SearchEngineDatabase database) {
        ResourcePackageHolder packageHolder = this.packageHolder;
        FeatureFlagsListener fetcher = this.appFilter;
        ArrayList<SuggestionProvider2.ProviderFactory> defaultEngines = new ArrayList<>();
        ArrayList<SuggestionProvider2.ProviderFactory> priorityEngines = new ArrayList<>(1);
        // A country code equal to "ru", in any case, selects the other XML resource.
        boolean isRussianLocale = ((String) localeSupplier.get())
                .toLowerCase(Locale.US).equals("ru");
        XmlResourceParser parser = isRussianLocale ?
                resources.getXml(R.xml.default_search_yandex)
                : resources.getXml(R.xml.default_search);

        try {
            parser.next();
            parser.require(XmlPullParser.START_DOCUMENT, null, null);
            parser.next();
            parser.require(XmlPullParser.START_TAG, null, "search");

            // Every start tag that reaches this point is handed to parseProvider, which builds one
            // provider factory from it.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }

                SuggestionProvider2.ProviderFactory factory =
                        ProviderXmlParser.parseProvider(parser, packageHolder, fetcher);
                // Type 1 and 2 engines go to the front, in document order, and all others follow
                // them.
                if (factory.provider.type == 1 || factory.provider.type == 2) {
                    priorityEngines.add(factory);
                } else {
                    defaultEngines.add(factory);
                }
            }
        } catch (XmlPullParserException | IOException ignored) {
            // Keep the engines parsed before the error.
        } finally {
            parser.close();
        }

        priorityEngines.addAll(defaultEngines);

        return database.insertEngines(priorityEngines);
    }

    @Override
    public final SuggestionProvider2 findById(long id) {
        // -1 means no engine. Other ids are matched by a linear scan that returns the first engine
        // with that id.
        if (id == -1L) {
            return null;
        }
        for (SuggestionProvider2 engine : engines) {
            if (engine.numericId == id) {
                return engine;
            }
        }
        return null;
    }

    public final SuggestionProvider2 findMatchingEngine(SuggestionSource other, boolean fuzzyMatch) {
        SuggestionProvider2 result = findById(other.getId());
        if (result != null) {
            return result;
        }
        String libraryId = other.getTitle();
        for (SuggestionProvider2 engine : engines) {
            // Engines are matched by title. With fuzzyMatch false, type 5 engines never match, so
            // a title equal to a renamed engine's title returns null.
            if ((fuzzyMatch || engine.type != 5)
                    && TextUtils.equals(engine.title, libraryId)) {
                return engine;
            }
        }
        return null;
    }

    public interface Listener {
        void onSearchEngineChanged(SuggestionSource engine, boolean isCurrent);
    }

    /**
     * Holds a version number and an engine list together.
     */
    public static final class SearchEngineSnapshot {
        public int version;
        public List<SuggestionProvider2> engineList;
    }
}
