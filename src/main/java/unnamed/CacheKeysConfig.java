package unnamed;

/**
 * The configuration of the ad cache's keys that AdsFacade hands to its banner Preloader. No caller
 * reads a member of it.
 */
public final class CacheKeysConfig {
}
