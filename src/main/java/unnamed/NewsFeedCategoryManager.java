/*
 * Applies a news-feed category request. Creating a CategorySelection sets the page token and
 * refreshes the feed, and it may save a language. When categories are listed, it also enables the
 * news feed. A request that needs feed data registers a FeedSubscriber. The subscriber waits for a
 * snapshot matching the language key, orders the chosen categories, hands them to the
 * related-article source, stores the first one in preferences and then runs onDone. Each selection
 * still waiting sits in the manager's pendingTasks set and is removed just before its onDone runs.
 */
package unnamed;

import android.content.SharedPreferences;

import com.opera.android.GeneralPrefs;
import com.opera.android.annotations.WeakOwner;
import com.opera.android.news.NewsFacade;
import com.opera.android.news.newsfeed.NewsFeedBackend;
import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class NewsFeedCategoryManager {
    public final Provider4<NewsFacade> facadeProvider;
    public final SettingsManager settingsManager;
    public final GeneralPrefs prefs;
    /**
     * Holds the selections awaiting completion, which keeps each one and its subscriber referenced
     * until it finishes.
     */
    public final LinkedHashSet pendingTasks;

    public NewsFeedCategoryManager(Provider4<NewsFacade> facadeProvider, SettingsManager settingsManager, GeneralPrefs prefs) {
        this.facadeProvider = facadeProvider;
        this.settingsManager = settingsManager;
        this.prefs = prefs;
        this.pendingTasks = new LinkedHashSet();
    }

    public final class CategorySelection {
        public final Runnable onDone;
        public final ResultData.Categories.Changed request;
        @WeakOwner
        private NewsFeedCategoryManager.CategorySelection.FeedSubscriber subscriber;

        public CategorySelection(String pageToken, ResultData.Categories.Changed request, Runnable onDone) {
            this.request = request;
            this.onDone = onDone;
            Provider4<NewsFacade> provider = NewsFeedCategoryManager.this.facadeProvider;
            NewsFacade facade = provider.get();
            StringToken token = facade.stringToken;
            // Writes the page token into the facade's shared token and flags it as updated. This
            // happens for every request, even an empty one.
            token.value = pageToken;
            token.updated = true;
            NewsFeedBackend backend = facade.newsFeedBackend;
            // The backend may be absent, and then no refresh is requested.
            if (backend != null) {
                backend.feedManager.refresh();
            }

            String categoryId = request.categoryId;
            List categories = request.categories;
            // With neither an id nor categories, the request finishes at once and never enters
            // pendingTasks.
            if (categoryId == null && categories.isEmpty()) {
                onDone.run();
            } else {
                Set pending = NewsFeedCategoryManager.this.pendingTasks;
                // Added before any later step, so each exit path, whether early or from the
                // subscriber, can remove it before onDone.
                pending.add(this);
                LabelKey labelKey = null;
                if (categoryId != null) {
                    labelKey = LabelKey.fromId(categoryId);
                }
                // A category id naming a language and region makes it the recommendations' locale;
                // one that LabelKey cannot resolve changes nothing.
                if (labelKey != null) {
                    provider.get().getFeedStore().saveLanguage(labelKey);
                }
                // Only an id was given: after storing it there is nothing to select.
                if (categories.isEmpty()) {
                    pending.remove(this);
                    onDone.run();
                } else {
                    // Writes 1 to "enable_newsfeed" for any request that lists categories,
                    // including the "<existing>"-only case.
                    NewsFeedCategoryManager.this.settingsManager.setIntSetting(1, "enable_newsfeed");
                    // A list that holds only the "<existing>" marker finishes here, so no feed
                    // update or preference write happens for it.
                    if (categories.size() == 1 && Checks.objectsEqual(CollectionsKt.first(categories), "<existing>")) {
                        pending.remove(this);
                        onDone.run();
                    } else {
                        // A null labelKey lets the subscriber accept any snapshot. The subscriber
                        // registers itself while it is being built.
                        this.subscriber = this.new FeedSubscriber(labelKey, provider.get());
                    }
                }
            }
        }

        public final class FeedSubscriber implements Observer2 {
            public final LabelKey key;
            /**
             * Set when a null or non-matching snapshot arrives. onCleared re-registers only while
             * it is set.
             */
            public boolean dirty;
            public final NewsFacade facade;

            @Override
            public final void onCleared() {
                if (this.dirty) {
                    this.dirty = false;
                    this.subscribe();
                }
            }

            @Override
            public final void onChanged(Object data) {
                ConversationSnapshot snapshot = (ConversationSnapshot)data;
                // The snapshot must exist. When a language key was saved, the snapshot must also
                // carry that key as imageSource; otherwise the subscriber keeps waiting.
                if (snapshot != null && (this.key == null || Checks.objectsEqual(this.key, snapshot.imageSource))) {
                    NewsFeedCategoryManager.CategorySelection outerInstance = CategorySelection.this;
                    List<String> categoryList = outerInstance.request.categories;
                    Set targetCategories;
                    if (categoryList.isEmpty()) {
                        targetCategories = EmptySets.EMPTY;
                    } else {
                        targetCategories = new LinkedHashSet();
                        Iterable allCategories = (Iterable)snapshot.entries;
                        Iterable specialCategories = (Iterable)snapshot.tags;
                        int indexCapacity = ViewFinder.mapCapacity(CollectionUtils.collectionSizeOrDefault(allCategories, 10));
                        // Indexes the snapshot entries by id, with a capacity of at least 16. If
                        // two entries share an id, the later one wins.
                        LinkedHashMap categoryIndex = new LinkedHashMap(indexCapacity < 16 ? 16 : indexCapacity);
                        for (Object item : allCategories) {
                            Category cat = (Category)item;
                            categoryIndex.put(cat.id, item);
                        }

                        // Builds the target set in request order and drops unknown ids and
                        // repeats. Example: a request ["b", "<existing>", "a"] with entries a, b,
                        // c and tags c, a gives {b, c, a}. "b" adds b, the marker adds tag c (a is
                        // left out because it is requested by id), and then "a" adds a.
                        for (String categoryId : categoryList) {
                            // "<existing>" adds the snapshot's tag categories that are not requested by id
                            if (Checks.objectsEqual(categoryId, "<existing>")) {
                                List tagsMinusExisting = new ArrayList();
                                for (Object tagItem : specialCategories) {
                                    Category tagItem0 = (Category)tagItem;
                                    if (!categoryList.contains(tagItem0.id)) {
                                        tagsMinusExisting.add(tagItem);
                                    }
                                }
                                targetCategories.addAll(tagsMinusExisting);
                                continue;
                            }
                            Category category = (Category)categoryIndex.get(categoryId);
                            if (category != null) {
                                targetCategories.add(category);
                            }
                        }
                    }
                    Set categoriesToSet = targetCategories;
                    if (!categoriesToSet.isEmpty()) {
                        Iterable indexedCategories = CollectionsKt.withIndex(categoriesToSet);
                        int positionCapacity = ViewFinder.mapCapacity(CollectionUtils.collectionSizeOrDefault(indexedCategories, 10));
                        LinkedHashMap positions = new LinkedHashMap(positionCapacity < 16 ? 16 : positionCapacity);

                        Iterator iterator = indexedCategories.iterator();
                        while (iterator.hasNext()) {
                            kotlin.collections.IndexedValue indexed = (kotlin.collections.IndexedValue) iterator.next();
                            // Maps each selected category id to its position in the target set.
                            positions.put(((Category) indexed.getValue()).id, indexed.getIndex());
                        }
                        // Sorts all snapshot entries by that position. Unselected ids have no
                        // position, Kotlin's compareValues puts null first, and the sort is
                        // stable. Example: entries a, b, c, d with target {b, c, a} sort to d, b,
                        // c, a.
                        List sortedCategories = CollectionsKt.sortedWith((Iterable)snapshot.entries, (a, b) -> kotlin.comparisons.ComparisonsKt.compareValues((Integer) positions.get(((Category) a).id), (Integer) positions.get(((Category) b).id)));
                        // Reached only with a non-empty selection. It passes both the full ordered
                        // list and the selected set.
                        this.facade.getNewsFeedBackend().relatedArticleSource.updateCategories(sortedCategories, categoriesToSet);
                    }

                    Category candidate;

                    // Picks the first category in insertion order, or null for an empty set.
                    if (categoriesToSet instanceof List) {
                        candidate = (Category) (((List) categoriesToSet).isEmpty() ? null : ((List) categoriesToSet).get(0));
                    } else {
                        Iterator iter = categoriesToSet.iterator();

                        candidate = iter.hasNext() ? (Category) iter.next() : null;
                    }

                    Category first = candidate;
                    NewsFeedCategoryManager manager = NewsFeedCategoryManager.this;
                    if (first != null) {
                        GeneralPrefs.Editor prefsEditor = manager.prefs.edit();
                        SharedPreferences.Editor editor = prefsEditor.editor;
                        // Stores the first selected category's id together with the fixed backend
                        // value 2.
                        editor.putString("startpage.feed_category_id", first.id);
                        editor.putInt("startpage.feed_category_backend", 2);
                        prefsEditor.apply();
                    }

                    // Runs even when no category was resolved, so the request still completes and
                    // leaves pendingTasks.
                    NewsFeedCategoryManager.this.pendingTasks.remove(outerInstance);
                    outerInstance.onDone.run();
                } else {
                    this.dirty = true;
                }
            }

            /**
             * Registers with the backend's feed observer. Both the constructor and onCleared call
             * this.
             */
            public final void subscribe() {
                this.facade.getNewsFeedBackend().observeFeed(this);
            }

            public FeedSubscriber(LabelKey key, NewsFacade facade) {
                // The fields are set before subscribing because onChanged reads key and facade.
                this.key = key;
                this.facade = facade;
                this.subscribe();
            }
        }
    }
}
