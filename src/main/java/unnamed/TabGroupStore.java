package unnamed;

// The tab group store held by ServiceLocator.TabGroupStoreHolder.
public final class TabGroupStore {
}
