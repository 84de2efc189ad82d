package unnamed;

/**
 * The key tracked events are stored under (RunnableTask2 kind 1 stores a TrackedEvent under it).
 * No caller reads its parts.
 */
public final class TokenAppIdPair {
}
