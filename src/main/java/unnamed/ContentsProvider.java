package unnamed;

/**
 * Marks an object that stands for a page's web contents (WebContentsBridge).
 */
public interface ContentsProvider {
}
