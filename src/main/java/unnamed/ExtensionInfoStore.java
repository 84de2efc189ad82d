package unnamed;

// The store of extension info held by ServiceLocator.ExtensionInfoStoreHolder.
public final class ExtensionInfoStore {
}
