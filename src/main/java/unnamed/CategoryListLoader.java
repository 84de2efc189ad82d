/*
 * Loads the category list for a locale, from stored categories when they are fresh enough and from
 * the news API otherwise. Each load creates a session whose background task first reads the stored
 * version, locales and categories. On the main thread the session then observes rowListKey, and
 * each locale it receives goes to requestCategories. That method either delivers the cached list
 * or sends one HTTP request. A response rewrites the preferences and the category rows, then
 * reruns requestCategories with the new cache. The completed flag makes the callback fire at most
 * once per session and stops later work.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Loads the complete list of categories. The list is requested from the news API when the cached
 * categories are missing or out of date, otherwise the cached categories are used.
 */
public final class CategoryListLoader extends CachedValueHolder<ItemListRequest> {
    public static final int LOADER_ID = 0;
    /**
     * Stored categories older than this are fetched again, but only when the profile mode ordinal
     * is 1.
     */
    public static final long CACHE_DURATION_MILLIS = TimeUnit.HOURS.toMillis(24);

    public final NewsApiClient music;
    public final CategoryStore metadata;
    public final Context appContext;
    /**
     * Observed by each session once its cache is read: a null value ends the session with a null
     * result, and any other value starts requestCategories.
     */
    public final CachedValueHolder<LabelSource> rowListKey;

    public CategoryListLoader(Context context, NetworkStateNotifier networkStateNotifier, NewsApiClient metadataFactory, CategoryStore categoryStore, RecommendationLoader rowListKey) {
        super(networkStateNotifier);
        this.appContext = context.getApplicationContext();
        this.metadata = categoryStore;
        this.music = metadataFactory;
        this.rowListKey = rowListKey;
    }

    @Override
    public final Cancelable load(Callback2 settingsSink) {
        // The session starts its background read in its constructor, so loading begins as soon as
        // load returns.
        return new CategoryLoadSession(settingsSink);
    }

    public final class CategoryLoadSession implements Cancelable, Observer2, CategoriesCallback {

        public final Callback2<ItemListRequest> callback;
        /**
         * Null until LoadCategoriesTask finishes; observing starts only after it is set, because
         * requestCategories reads its version.
         */
        public CategoryCache cachedCategories;
        /**
         * Locale of the request in flight; while it is non-null no second request is sent, and
         * locales arriving meanwhile are not queued.
         */
        public LabelSource pendingLocale;
        /**
         * Set when a result is delivered or on cancel; every path checks it before calling back,
         * so the callback runs at most once.
         */
        public boolean completed;

        public CategoryLoadSession(Callback2 settingsSink) {
            this.callback = (Callback2<ItemListRequest>) settingsSink;
            AsyncTaskRunner.execute(new LoadCategoriesTask(), new Void[0]);
        }

        @Override
        public final void cancel() {
            // Only sets the flag: a request already sent still completes, but its response is
            // dropped before anything is stored.
            completed = true;
        }

        @Override
        public final void onCleared() {
            MainThread.post(CategoryListLoader.this::clear);
        }

        @Override
        public final void onChanged(Object result) {
            LabelSource dispositionKey = (LabelSource) result;
            if (dispositionKey == null) {
                if (!completed) {
                    completed = true;
                    ((Callback2) callback).onResult(null);
                }
            } else {
                requestCategories(dispositionKey);
            }
        }

        @Override
        public final void onCategoriesLoaded(String version, ArrayList<NewsCategory> categories) {
            // The pending locale is cleared before the completed check, so a dropped response
            // still frees the slot for a later request.
            var locale = pendingLocale;
            pendingLocale = null;

            if (completed) {
                // The data is unneeded now anyway, bail
                return;
            }

            // A null list, unlike an empty one, ends the session with a null result and leaves the
            // stored data untouched.
            if (categories == null) {
                // Propagate the fact that we do not have any categories
                if (!completed) {
                    completed = true;
                    ((Callback2) callback).onResult(null);
                }
                return;
            }

            cachedCategories = new CategoryCache(categories, locale.translationLocale, locale.locale, version);
            var m = metadata;
            // Remember which version and locales the stored categories belong to
            var settings = m.preferences.edit();
            settings.putString("categories_version", version);
            settings.putString("categories_lang", locale.locale.language);
            settings.putString("categories_region", locale.locale.region);
            settings.putString("categories_trans_lang", locale.translationLocale.language);
            settings.putString("categories_trans_region", locale.translationLocale.region);
            settings.putLong("categories_updated_timestamp", System.currentTimeMillis());
            settings.apply();

            // Ensure that the default category is present.
            if (!categories.isEmpty() && !categories.contains(NewsCategory.DEFAULT)) {
                ArrayList<NewsCategory> extendedCategories = new ArrayList<>(categories.size() + 1);
                extendedCategories.add(NewsCategory.DEFAULT);
                extendedCategories.addAll(categories);
                categories = extendedCategories;
                cachedCategories = new CategoryCache(categories, locale.translationLocale, locale.locale, version);
            }

            // Build the rows for the new categories and the ones that have to be kept
            List<NewsCategory> currentPinnedCategories = m.getCategories(false, false, true);
            Collection<NewsCategory> favoriteCategories = m.getCategories(false, true, true);
            List<NewsCategory> pinnedCategories = ViewFinder.keepContained(m.getCategories(true, false, false), categories);
            // The LinkedHashSet keeps the fetched categories first and in order, then adds the
            // stored ones from the first query that are not already in it, with no duplicates.
            Set<NewsCategory> unionCategories = new LinkedHashSet<>();
            unionCategories.addAll(categories);
            unionCategories.addAll(currentPinnedCategories);

            ContentValues[] valuesArray = new ContentValues[unionCategories.size()];
            int i = 0;
            for (NewsCategory category : unionCategories) {
                // Each row records whether the category is in the fetched list and in the favorite
                // collection, and its index in pinnedCategories, which List.indexOf gives as -1
                // when it is absent.
                ContentValues values = CategoryStore.toContentValues(category, categories.contains(category), favoriteCategories.contains(category), pinnedCategories.indexOf(category));
                valuesArray[i++] = values;
            }
            final Context context = m.context;
            final ContentResolver contentResolver = context.getContentResolver();
            // Delete the old values
            contentResolver.delete(CategoryContract.contentUri(context), null, null);
            // Insert new data
            contentResolver.bulkInsert(CategoryContract.contentUri(context), valuesArray);
            // Reruns with the cache just built; since the version and timestamp were just stored,
            // this normally delivers that list rather than fetching again.
            requestCategories(locale);
        }

        public final void requestCategories(LabelSource locale) {
            if (locale == null || completed) {
                return;
            }
            // Without a cached version the categories always have to be requested
            boolean needFetchCategories = true;
            // An empty or missing stored version always forces a request.
            if (!TextUtils.isEmpty(cachedCategories.version)) {
                needFetchCategories = false;

                AppFeatures settings = OperaApplication.fromContext(appContext).getProfileSettings();
                // The profile settings are refreshed before their mode is read.
                settings.update();
                // In any mode other than ordinal 1, any cached version is used as it is, whatever
                // its age or locale.
                if (settings.mode.ordinal() == 1) {
                    long timestamp = System.currentTimeMillis();
                    long categoriesTimeStamp = metadata.preferences.getLong("categories_updated_timestamp", 0);
                    // A stored time of 0 means none was recorded. One 25 hours old exceeds 24
                    // hours and is fetched again, as is one later than now after the clock went
                    // back.
                    if (categoriesTimeStamp == 0
                            || timestamp - categoriesTimeStamp > CACHE_DURATION_MILLIS
                            || categoriesTimeStamp > timestamp) {
                        // Refresh categories every day and if the system clock went back
                        needFetchCategories = true;
                    } else if (!locale.translationLocale.equals(cachedCategories.translationLocale)
                            || !locale.locale.equals(cachedCategories.locale)) {
                        needFetchCategories = true;
                    }
                }
            }

            if (needFetchCategories) {
                if (pendingLocale == null) {
                    pendingLocale = locale;

                    // For example, region "US" and language "en" give country_language "US:en",
                    // next to the translation language in the language parameter.
                    Uri.Builder builder = ((ServerConfig.Values) ((LazyValue) music.configProvider).get()).baseUri.buildUpon().path("/api/1.0/category/list")
                            .appendQueryParameter("language", locale.translationLocale.language)
                            .appendQueryParameter("country_language", locale.locale.region + ":" + locale.locale.language);

                    JsonRequest request = new JsonRequest(builder.build().toString());
                    request.highPriority = true;
                    music.httpClient.send(request, new CategoriesResponseHandler(this));
                }
            } else {
                // The fresh cache answers directly with the locale and the stored categories.
                ItemListRequest request = new ItemListRequest(locale, cachedCategories.categories);
                if (!completed) {
                    completed = true;
                    ((Callback2) callback).onResult(request);
                }
            }
        }

        /**
         * Reads the stored cache off the main thread, then starts observing locales on the main
         * thread unless the session was already cancelled.
         */
        public final class LoadCategoriesTask extends AsyncTask<Void, Void, CategoryCache> {
            @Override
            public final CategoryCache doInBackground(Void... ignored) {
                return new CategoryCache();
            }

            @Override
            public final void onPostExecute(CategoryCache cache) {
                cachedCategories = cache;
                if (!completed) {
                    rowListKey.observe(CategoryLoadSession.this);
                }
            }
        }
    }

    public final class CategoryCache {
        public final List<NewsCategory> categories;
        public final String version;
        public final LabelKey translationLocale;
        public final LabelKey locale;

        public CategoryCache() {
            this.version = metadata.preferences.getString("categories_version", null);
            boolean haveVersion = !TextUtils.isEmpty(version);
            var store = metadata;
            // Without a stored version the store is not queried and the list is empty.
            this.categories = haveVersion ? store.getCategories(true, false, false) : Collections.emptyList();
            this.translationLocale = store.readLocale("categories_trans_lang", "categories_trans_region");
            this.locale = store.readLocale("categories_lang", "categories_region");
        }
        public CategoryCache(ArrayList<NewsCategory> categories, LabelKey translationLocale, LabelKey locale, String version) {
            this.categories = categories;
            this.translationLocale = translationLocale;
            this.locale = locale;
            this.version = version;
        }
    }
}
