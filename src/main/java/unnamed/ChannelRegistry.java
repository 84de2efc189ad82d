package unnamed;

/**
 * Where the app's notification channels and channel groups are kept; ChannelRegistryImpl keeps
 * them in the system's notification manager.
 */
public interface ChannelRegistry {
}
