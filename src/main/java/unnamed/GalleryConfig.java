package unnamed;

/**
 * The tab gallery's configuration, handed to TabGalleryController and on to TabGallery; nothing in
 * the app reads a member of it yet.
 */
public final class GalleryConfig {
}
