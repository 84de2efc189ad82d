package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The news categories of the category feed (FeedBackend ordinal 1): state answers the categories
 * offered (all) and the ones selected; selection takes a new choice and has the state worked out
 * again.
 */
public final class CategoryManager {
    /** The categories offered. */
    public final List<NewsCategory> all = new ArrayList<>();
    public final CachedValueHolder<CategoriesState> state;
    public final Selection selection = new Selection();

    public CategoryManager(NetworkStateNotifier notifier) {
        this.state = new CachedValueHolder<CategoriesState>(notifier) {
            @Override
            public CachedValueHolder.Cancelable load(CachedValueHolder.Callback2<CategoriesState> sink) {
                sink.onResult(new CategoriesState(new ArrayList<>(all), new ArrayList<>(selection.selected)));
                return () -> { };
            }
        };
    }

    /** The categories the user has selected, the ones shown, and what made the last change. */
    public final class Selection {
        public final LinkedHashSet<NewsCategory> selected = new LinkedHashSet<>();
        public final ArrayList<NewsCategory> displayed = new ArrayList<>();
        public SelectionSource source;

        /** Keeps the new selection (a null displayed list keeps the shown ones) and reloads the state. */
        public final void update(Set<NewsCategory> selectedCategories, List<NewsCategory> displayedCategories, SelectionSource selectionSource) {
            selected.clear();
            selected.addAll(selectedCategories);
            if (displayedCategories != null) {
                displayed.clear();
                displayed.addAll(displayedCategories);
            }
            source = selectionSource;
            state.clear();
            state.observe(null);
        }
    }
}
