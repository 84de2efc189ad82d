package unnamed;

// The home feed store held by ServiceLocator.HomeFeedStoreHolder.
public final class HomeFeedStore {
}
