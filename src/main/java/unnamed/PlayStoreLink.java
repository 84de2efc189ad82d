package unnamed;

/**
 * A link that opens the Play Store (CallbackDispatcher2 kind 13 starts the store's view intent
 * from the clicked view's context); it carries nothing of its own.
 */
public final class PlayStoreLink {
}
