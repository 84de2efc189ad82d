package unnamed;

/**
 * Hands out the store the live score session keeps its cards in (SessionController hands it to its
 * SyncRepository).
 */
public interface DatabaseProvider {
}
