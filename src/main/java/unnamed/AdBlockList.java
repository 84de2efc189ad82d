package unnamed;

/**
 * An ad block list kept on disk (the key of Cache.Store's pending requests): an optional list
 * still succeeds when no CSS list exists at all (AdBlockListChecker).
 */
public interface AdBlockList {
    boolean isOptional();
}
