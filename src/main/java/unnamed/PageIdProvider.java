package unnamed;

/**
 * A screen that names itself by a page id (the media player: "media-player", the tag it is added
 * to the fragment manager under).
 */
public interface PageIdProvider {
    String getPageId();
}
