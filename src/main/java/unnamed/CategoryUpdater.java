package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The local news locale with its categories (a Feed) as the news backend last gave it, shared by
 * the location loader (addListener) and the backend, which changes the selected categories
 * (updateSelection). A change drops the held value, so listeners hear onCleared and load again.
 */
public final class CategoryUpdater extends CachedValueHolder<Feed> {
    public final Context context;
    public final SettingsHost settings;
    public final ImageLoader apiConfig;
    public final UserIdLoader userLoader;
    /** The locale last known, or null while none is. */
    public Feed current;

    public CategoryUpdater(Context context, SettingsHost settings, NetworkStateNotifier notifier,
            ImageLoader apiConfig, UserIdLoader userLoader) {
        super(notifier);
        this.context = context;
        this.settings = settings;
        this.apiConfig = apiConfig;
        this.userLoader = userLoader;
    }

    @Override
    public final CachedValueHolder.Cancelable load(CachedValueHolder.Callback2<Feed> listener) {
        listener.onResult(current);
        return () -> { };
    }

    /** Hears the locale once it is known and when it is dropped. */
    public final void addListener(Observer2 listener) {
        observe((Observer2<Feed>) listener);
    }

    /** Marks exactly the selected ones of the categories as subscribed and hands out the new locale. */
    public final void updateSelection(List<Category> entries, Set<?> selected) {
        List<Category> categories = new ArrayList<>(entries.size());
        for (Category category : entries) {
            categories.add(new Category(category.id, category.name, selected.contains(category)));
        }
        Feed feed = current;
        current = feed == null
                ? new Feed(null, null, null, null, null, categories)
                : new Feed(feed.location, feed.countryCode, feed.languageCode, feed.displayName,
                        feed.description, categories);
        clear();
    }

    /** The categories in their new order, with exactly the selected ones subscribed. */
    public final void updateCategories(List<Category> entries, Set<?> selected) {
        updateSelection(entries, selected);
    }
}
