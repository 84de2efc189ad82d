package unnamed;

/**
 * The news backend's prefetch settings, handed to its Prefetcher when the backend is built. No
 * setting is read from it yet.
 */
public final class ConfigHolder {
}
