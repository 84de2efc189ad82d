package unnamed;

import java.util.Collection;

/**
 * The repository step that replaces the enabled categories (CategoryLoader.PendingUpdate): run on
 * the repository's task executor, it makes the set the enabled one with its source.
 */
public final class SettingsUpdateCall implements Mapper<Object, Void> {
    public final int kind;
    public final CategoryRepository repository;
    public final Collection<NewsCategory> selected;
    public final SyncMode source;

    public SettingsUpdateCall(int kind, CategoryRepository repository, Collection<NewsCategory> selected, SyncMode source) {
        this.kind = kind;
        this.repository = repository;
        this.selected = selected;
        this.source = source;
    }

    @Override
    public Void apply(Object unused) {
        repository.replaceCategories(selected, source);
        return null;
    }
}
