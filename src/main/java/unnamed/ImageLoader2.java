package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Options of the image editor's loading and saving (ImageTransform's config; not the news
 * backend's ImageLoader): which of the source image's attributes are carried over to a saved
 * image.
 */
public final class ImageLoader2 {
    /** Every attribute the store knows is carried over. */
    public static final LoaderOptions DEFAULT_OPTIONS = new LoaderOptions(ImageAttributeStore.SUPPORTED_KEYS);

    private ImageLoader2() {
    }

    public static final class LoaderOptions {
        /** Attribute names (ExifInterface tags) read from a source image. */
        public final Set<String> keys;

        public LoaderOptions(Set<String> keys) {
            this.keys = Collections.unmodifiableSet(new LinkedHashSet<>(keys));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof LoaderOptions && keys.equals(((LoaderOptions) o).keys);
        }

        @Override
        public int hashCode() {
            return keys.hashCode();
        }

        @Override
        public String toString() {
            return "LoaderOptions(keys=" + keys + ")";
        }
    }
}
