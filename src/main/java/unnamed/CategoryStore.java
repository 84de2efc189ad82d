package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The user's news categories as kept in preferences before they moved to the content provider:
 * their order, the subscribed ones and the ones the user turned off. The current keys are
 * "categories", "subscribed_categories" and "excluded_categories"; an older release kept them
 * under the same names with a "legacy_" prefix.
 */
public final class CategoryStore {
    /** Stored category state: ids in order, and the subscribed and excluded ids. */
    public static final class CategoryState {
        public final List<String> categoryIds;
        public final List<String> orderedIds;
        public final Set<String> subscribedIds;
        public final Set<String> excludedIds;

        public CategoryState(List<String> categoryIds, Set<String> subscribedIds, Set<String> excludedIds) {
            this.categoryIds = categoryIds;
            this.orderedIds = categoryIds;
            this.subscribedIds = subscribedIds;
            this.excludedIds = excludedIds;
        }
    }

    public final Context context;
    public final SharedPreferences preferences;

    public CategoryStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("news_categories", Context.MODE_PRIVATE);
    }

    /**
     * The categories stored in the content provider that have every asked-for mark: subscribed,
     * favorite, pinned. Pinned ones come in pinned order, the others in stored order.
     */
    public final List<NewsCategory> getCategories(boolean subscribed, boolean favorite, boolean pinned) {
        StringBuilder selection = new StringBuilder();
        if (subscribed) {
            selection.append(CategoryContract.SUBSCRIBED).append(" = 1");
        }
        if (favorite) {
            if (selection.length() > 0) selection.append(" AND ");
            selection.append(CategoryContract.FAVORITE).append(" = 1");
        }
        if (pinned) {
            if (selection.length() > 0) selection.append(" AND ");
            selection.append(CategoryContract.PINNED_POSITION).append(" >= 0");
        }
        ArrayList<NewsCategory> result = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(CategoryContract.contentUri(context),
                new String[] {CategoryContract.ID, CategoryContract.NAME},
                selection.length() > 0 ? selection.toString() : null, null,
                pinned ? CategoryContract.PINNED_POSITION : null);
        if (cursor == null) {
            return result;
        }
        try {
            while (cursor.moveToNext()) {
                result.add(new NewsCategory(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /** The locale stored under the two keys, or null when no language is stored. */
    public final LabelKey readLocale(String languageKey, String regionKey) {
        String language = preferences.getString(languageKey, null);
        if (language == null) {
            return null;
        }
        return new LabelKey(preferences.getString(regionKey, null), language);
    }

    private CategoryState load(String prefix) {
        String ids = preferences.getString(prefix + "categories", null);
        if (ids == null) {
            return null;
        }
        List<String> ordered = ids.isEmpty() ? Collections.emptyList() : Arrays.asList(TextUtils.split(ids, ","));
        Set<String> subscribed = new HashSet<>(preferences.getStringSet(prefix + "subscribed_categories", Collections.emptySet()));
        Set<String> excluded = new HashSet<>(preferences.getStringSet(prefix + "excluded_categories", Collections.emptySet()));
        return new CategoryState(ordered, subscribed, excluded);
    }

    /** The stored state, or null when none is stored. */
    public final CategoryState loadState() {
        return load("");
    }

    public final CategoryState loadPrimary() {
        return loadState();
    }

    /** The state an older release stored, or null. */
    public final CategoryState loadLegacyState() {
        return load("legacy_");
    }

    public final CategoryState loadFallback() {
        return loadLegacyState();
    }

    /** Drops the older release's state. */
    public final void clear() {
        preferences.edit().remove("legacy_categories").remove("legacy_subscribed_categories")
                .remove("legacy_excluded_categories").apply();
    }

    public final void reset() {
        clear();
    }

    /** A category as a row of the content provider; pinnedIndex -1 for one not pinned. */
    public static ContentValues toContentValues(NewsCategory category, boolean subscribed, boolean favorite, int pinnedIndex) {
        ContentValues values = new ContentValues();
        values.put(CategoryContract.ID, category.id);
        values.put(CategoryContract.NAME, category.name);
        values.put(CategoryContract.SUBSCRIBED, subscribed ? 1 : 0);
        values.put(CategoryContract.FAVORITE, favorite ? 1 : 0);
        values.put(CategoryContract.PINNED_POSITION, pinnedIndex);
        return values;
    }
}
