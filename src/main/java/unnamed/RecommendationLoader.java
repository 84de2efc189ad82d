/*
 * Builds the set of candidate locales from the stored cards data and resolves which one
 * recommendations should use, delivering the result through the cached-value holder it extends.
 * The constructor wires listeners: card sources of type 3, changes to the list of sources and a
 * setting-change event all lead back to refreshState or clear. refreshState does nothing until the
 * scheduled refresher has run once. load hands the current state to a LanguageResolveTask. After
 * that task has run in the background, it picks a primary locale in three steps and reports it to
 * the notifications service and the callback.
 */
package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.annotations.WeakOwner;
import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.google.common.eventbus.Subscribe;

/**
 * Resolves the locale used for recommendations from the locales known to the cards
 * settings and reloads whenever those locales or the stored choice change.
 */
public final class RecommendationLoader extends CachedValueHolder<LabelSource> {

    /**
     * Only the application context is kept, taken from the context passed in.
     */
    public final Context appContext;
    @WeakOwner
    private final NewsChoiceCleaner sourceProvider;
    /**
     * Sets initialized at most once; later runs do nothing, so only the first run triggers a
     * refresh.
     */
    public final Runnable refresher;
    public final StateListener stateListener;
    /* nullable */
    public RecommendationState state;
    /**
     * While false, refreshState returns early; load still builds state on demand.
     */
    public boolean initialized;

    public RecommendationLoader(Context context, NetworkStateNotifier notifier) {
        super(notifier);
        this.stateListener = new StateListener();
        this.refresher =
                () -> {
                    if (!initialized) {
                        initialized = true;
                        refreshState(this);
                    }
                };
        this.appContext = context.getApplicationContext();
        FeatureFlags.schedule(
                4, refresher);

        EventBus.register(
                new SettingChangeSubscriber());
        // The cards settings are created on the storage if they do not exist yet, so settings
        // below is never null.
        CardStore storage = AppServices.getStorage();
        if (storage.cardsSettings == null) {
            storage.cardsSettings = new CardsSettings(storage);
        }

        CardsSettings settings = storage.cardsSettings;
        settings.addListener(
                new ProviderListener());
        // Sources of type 3 already present get the state listener here; ones registered later are
        // handled by ProviderListener.
        for (CardSource source : settings.sources) {
            if (source.type == 3)  {
                source.addListener(stateListener);
            }
        }
        NewsChoiceCleaner provider = new NewsChoiceCleaner(appContext, this);
        // The provider is observed only if it already has a discover selection or a user choice
        // stored.
        if (provider.readDiscoverSelection() != null
                || provider.readUserChoice() != null) {
            observe(provider);
        }
        sourceProvider = provider;
    }

    /**
     * The state is replaced and the cache cleared only when the rebuilt state differs. If the
     * storage has nothing, state becomes null, and every such refresh clears again, because a null
     * stored state is never compared.
     */
    public static void refreshState(RecommendationLoader loader) {
        if (!loader.initialized) {
            return;
        }
        RecommendationState state = buildState();
        if (loader.state != null && loader.state.equals(state)) {
            return;
        }
        loader.state = state;
        loader.clear();
    }

    /**
     * Returns null when the storage has no cards data. The three item lists are copied into
     * HashSets, so order and duplicates do not affect equality.
     */
    public static RecommendationState buildState() {
        CardStore storage = AppServices.getStorage();
        GroupedStatus stored = storage.readCardsStorage();
        if (stored == null) {
            return null;
        }
        return new RecommendationState(
                new HashSet<>(stored.primary.items),
                new HashSet<>(stored.secondary.items),
                new HashSet<>(stored.tertiary.items),
                stored.fallback
        );
    }

    /**
     * The state is filled lazily on the first load, after SettingChangeSubscriber reset it, or
     * when refreshState set it to null.
     */
    @Override
    public final Cancelable load(CachedValueHolder.Callback2 nonnull) {
        // populate on first run
        if (state == null) {
            state = buildState();
        }
        OperaApplication app =
                OperaApplication.fromContext(appContext);
        return new LanguageResolveTask(
                app, app.getSettingsManager(), nonnull, state);
    }

    /**
     * Stored as language, a colon, then region: language "de" with region "AT" gives "de:AT".
     */
    public final void saveLanguage(LabelKey qk) {
        OperaApplication app =
                OperaApplication.fromContext(appContext);
        SettingsManager manager = app.getSettingsManager();
        manager.setStringSetting(
                "recommendations_language_region",
                qk.language + ":" + qk.region
        );
    }

    /**
     * Immutable snapshot of the three locale sets and an optional fallback; equals and hashCode
     * let refreshState skip reloads when nothing changed.
     */
    public static final class RecommendationState {

        public final HashSet<LabelKey> primaryLocales;
        public final HashSet<LabelKey> secondaryLocales;
        public final HashSet<LabelKey> tertiaryLocales;
        /* nullable */public final LabelKey fallbackLocale;

        public RecommendationState(
                HashSet<LabelKey> p,
                HashSet<LabelKey> s,
                HashSet<LabelKey> t,
                LabelKey f
        ) {
            primaryLocales = p;
            secondaryLocales = s;
            tertiaryLocales = t;
            fallbackLocale = f;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof RecommendationState)) {
                return false;
            }
            RecommendationState other = (RecommendationState) obj;
            // The fallbacks count as equal when both are null or both equal; one null and one set
            // is unequal.
            return primaryLocales.equals(
                    other.primaryLocales
            ) && secondaryLocales.equals(other.secondaryLocales
            ) && tertiaryLocales.equals(other.tertiaryLocales)
                    && (fallbackLocale == null
                    && other.fallbackLocale == null || fallbackLocale != null
                    && fallbackLocale.equals(other.fallbackLocale));
        }

        @Override
        public final int hashCode() {
            // A sum of the parts' hashes, so states that are equal by equals hash alike.
            return primaryLocales.hashCode()
                    + secondaryLocales.hashCode()
                    + tertiaryLocales.hashCode()
                    + (fallbackLocale != null ? fallbackLocale.hashCode() : 0);
        }
    }

    public static final class LanguageResolveTask extends LocaleListLoader implements Cancelable {

        public final SettingsManager settings;
        public final CachedValueHolder.Callback2<LabelSource> callback;
        public final RecommendationState snapshot;

        public LanguageResolveTask(
                OperaApplication app,
                SettingsManager settings,
                CachedValueHolder.Callback2 output,
                RecommendationState state
        ) {
            super(app);
            this.settings = settings;
            callback = (CachedValueHolder.Callback2<LabelSource>) output;
            snapshot = state;
            // With no state the callback gets null at once and the task is never executed.
            if (state != null) {
                AsyncTaskRunner.execute(this, new Void[0]);
                return;
            }
            output.onResult(null);
        }

        @Override
        public final void cancel() {
            cancel(false);
        }

        @Override
        public final void onPostExecute(Object localeListObject) {
            // The snapshot is non-null here, because the task only runs when the state was
            // non-null.
            List<LabelKey> localeList = (List<LabelKey>) localeListObject;
            RecommendationState state = snapshot;
            // All locales from the three sets are pooled; any that LabelResources cannot resolve
            // are left out of resources and supportedKeys.
            HashSet<LabelKey> all = new HashSet<>(
                    state.primaryLocales.size() + state.secondaryLocales.size() + state.tertiaryLocales.size()
            );
            all.addAll(state.primaryLocales);
            all.addAll(state.secondaryLocales);
            all.addAll(state.tertiaryLocales);

            HashMap<LabelKey, LabelResource> resources =
                    new HashMap<>(all.size());
            for (LabelKey o : all) {
                LabelResource resolved = LabelResources.resolve(o);
                if (resolved == null)
                    continue;
                resources.put(o, resolved);
            }
            ArrayList<LabelKey> supportedKeys =
                    new ArrayList<>(resources.keySet());
            // Counts each non-null key in the task's list, keeping first-seen order in the
            // LinkedHashMap.
            HashMap<LabelKey, Integer> counts = new LinkedHashMap();

            for (LabelKey key : localeList) {
                if (key != null)
                if (counts.containsKey(key)) {
                    counts.put(
                            key,
                            counts.get(key) + 1
                    );
                } else {
                    counts.put(key, 1);
                }
            }

            // find the most recurring entry
            Map.Entry<LabelKey, Integer> first = null;
            for (Map.Entry<LabelKey, Integer> candidate : counts.entrySet()) {
                if (first == null) {
                    first = candidate;
                } else {
                    // A strict comparison lets the earliest key win a tie: for [A, B, B, A] both
                    // counts are 2 and A is chosen.
                    if (candidate.getValue() > first.getValue()) {
                        first = candidate;
                    }
                }
            }

            // A key that appears only once is ignored: [A, B] gives no result and falls through to
            // the default below.
            LabelKey result =
                    first != null && first.getValue() > 1
                            ? first.getKey() : null;
            LabelKey label = null;
            if (result != null) {
                // The region-language form is preferred: language "fr" with region "CA" first
                // tries ("fr", "CA-fr"), then ("fr", "CA").
                LabelKey temp = new LabelKey(
                        result.language,
                        result.region + "-" + result.language
                );
                if (supportedKeys.contains(temp)) {
                    label = temp;
                } else {
                    if (supportedKeys.contains(result)) {
                        label = result;
                    }
                }
            }
            // When no supported key was found, the fixed default key is used, so label is non-null
            // from here on.
            if (label == null) {
                HashMap<String, String> mappings = LocaleMappings.mappings;
                label = new LabelKey(
                        "zz",
                        "en"
                );
            }

            // the primary choice will be the user's set/default
            LabelKey primary = settings.getRecommendationsLocale();
            Level6 level = Level6.FIRST;
            // Level records which of the three steps chose primary; primary is non-null after this
            // block in every branch.
            if (primary == null || !resources.containsKey(primary)) {
                // if there's no setting or the recommended locale does not have support, try the next fallback
                level = Level6.SECOND;
                if (state.fallbackLocale != null
                        && resources.containsKey(state.fallbackLocale)) {
                    primary = state.fallbackLocale;
                } else {
                    // then fall back to the automatically resolved locale
                    level = Level6.THIRD;
                    primary = label;
                }
            }

            // the default key is always offered as a choice
            HashSet<LabelKey> choice = state.primaryLocales;
            HashMap<String, String> mappings = LocaleMappings.mappings;
            LabelKey defaultKey = new LabelKey(
                    "zz",
                    "en"
            );
            // choice is the snapshot's own primary set, not a copy, so adding the default key here
            // also changes the state object the loader holds.
            if (!resources.containsKey(defaultKey)) {
                choice.add(defaultKey);
                resources.put(
                            defaultKey,
                        LabelResources.resolve(
                                defaultKey
                        )
                );
            }

            // The chosen locale and the step that chose it are reported before the callback
            // receives the result.
            AppServices.getNotifications().setLocaleChoice(
                    primary.toString(),
                    level
            );
            callback.onResult(
                    new LabelSource(
                            resources,
                            choice,
                            state.secondaryLocales,
                            state.tertiaryLocales,
                            primary,
                            primary
                    )
            );
        }

    }

    /**
     * Only updates matter; loading and unloading a source do not refresh the state.
     */
    public final class StateListener implements CardSource.Listener {

        @Override
        public final void onLoaded(CardSource source) {}

        @Override
        public final void onUpdated(CardSource source) {
            refreshState(RecommendationLoader.this);
        }

        @Override
        public final void onUnloaded(CardSource source) {}
    }

    public final class ProviderListener implements CardsSettings.Listener {

        @Override
        public final void onSourceAdded(CardSource source) {}

        /**
         * Registering a type 3 source attaches the state listener and refreshes, since the stored
         * locales may have changed.
         */
        @Override
        public final void onSourceRegistered(CardSource source) {
            if (source.type == 3) {
                source
                        .addListener(
                                stateListener
                        );
                refreshState(RecommendationLoader.this);
            }
        }

        /**
         * The listener is detached before the refresh, so the removed source stops triggering
         * refreshes.
         */
        @Override
        public final void onSourceRemoved(CardSource source) {
            if (source.type == 3) {
                source.listeners.remove(
                        stateListener
                );
                refreshState(RecommendationLoader.this);
            }
        }
    }

    public final class SettingChangeSubscriber {

        @Subscribe
        public void onSettingChanged(NotifyChangedTask change) {
            // Changing the stored language drops the state, so the next load rebuilds it from
            // storage instead of reusing the snapshot.
            if ("recommendations_language_region".equals(change.key)) {
                state = null;
                clear();
            }
        }
    }
}
