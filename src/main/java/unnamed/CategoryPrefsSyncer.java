/*
 * Migrates saved category preferences into the updater when a feed result arrives, then deletes
 * what was migrated. The current stored state is merged first and its two preference keys removed;
 * the legacy state is merged after that and its store cleared. Each merge matches stored ids
 * against the feed's categories and calls the updater, so when both states exist the updater
 * receives two selections in turn.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CategoryPrefsSyncer extends ResultHandler7 {
    public final CategoryStore prefs;
    public final CategoryUpdater updater;

    public CategoryPrefsSyncer(Context context, CategoryUpdater updater) {
        super(updater);
        this.prefs = new CategoryStore(context);
        this.updater = updater;
    }

    @Override
    public final void onResult(Object obj) {
        // The result is assumed to be a Feed; any other type throws ClassCastException here.
        Feed feed = (Feed) obj;
        CategoryStore categoryStore = this.prefs;
        CategoryStore.CategoryState state = categoryStore.loadState();
        if (state != null) {
            mergeCategories(feed, state);
            // Only the current-format keys are removed, so the legacy state loaded next is
            // unaffected.
            categoryStore.preferences.edit().remove("categories").remove("subscribed_categories").apply();
        }
        CategoryStore.CategoryState categoryState = categoryStore.loadLegacyState();
        if (categoryState != null) {
            mergeCategories(feed, categoryState);
            categoryStore.clear();
        }
    }

    // Resolves the stored ids against the feed's categories and hands the ordered list and the subscribed set to the updater.
    public final void mergeCategories(Feed feed, CategoryStore.CategoryState state) {
        // Example: stored ids [a, b, x], subscribed {b}, feed a, b, c with only c flagged
        // subscribed and not excluded, gives list [a, b] and set {b, c}.
        List<String> categoryIds = state.categoryIds;
        ArrayList<Category> arrayList = new ArrayList<>(categoryIds.size());
        Set<String> set = state.subscribedIds;
        HashSet<Category> hashSet = new HashSet<>(set.size());
        // Linear search per id; ids absent from the feed are dropped, and repeated ids add the
        // category twice to the list.
        for (String id : categoryIds) {
            Iterator<Category> it = feed.categories.iterator();
            Category category;
            while (true) {
                if (it.hasNext()) {
                    category = it.next();
                    if (category.id.equals(id)) {
                        break;
                    }
                } else {
                    category = null;
                    break;
                }
            }
            if (category != null) {
                arrayList.add(category);
                if (set.contains(id)) {
                    hashSet.add(category);
                }
            }
        }
        // Feed-side subscriptions are added unless the stored state excludes them.
        for (Category category2 : feed.categories) {
            if (category2.subscribed && !state.excludedIds.contains(category2.id)) {
                hashSet.add(category2);
            }
        }
        this.updater.updateSelection(arrayList, hashSet);
    }
}
