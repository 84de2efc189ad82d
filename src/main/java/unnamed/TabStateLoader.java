/*
 * A loader whose value holder starts with the repository's article store for the query, created
 * and registered on first use.
 */
package unnamed;

public final class TabStateLoader extends BaseLoader<TabState> {

    public TabStateLoader(ArticleRepository repository, ArticleQuery query) {
        super(new ValueHolder<>(createTabState(repository, query)));
    }

    private static ArticleStore createTabState(ArticleRepository reader, ArticleQuery query) {
        ScopedKey2 key = ArticleRepository.keyFor(query);
        ArticleStore existing = (ArticleStore) reader.stores.get(key);
        // Later loaders for the same key reuse this store and do not create another.
        if (existing == null) {
            existing = new ArticleStore(reader.storage, key, reader.config);
            existing.listener = reader.listener;
            reader.stores.put(key, existing);
        }
        return existing;
    }
}
