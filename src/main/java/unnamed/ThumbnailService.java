package unnamed;

/**
 * What ThumbnailConfig.sizes provides (StatsSink kind 4). No caller reads it, so it has no members.
 */
public interface ThumbnailService {
}
