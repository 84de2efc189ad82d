package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Reads and writes an image's descriptive attributes (Exif tags) through the content resolver, so
 * a saved image keeps its source's description and gets the editor's own.
 */
public final class ImageAttributeStore {
    private static final String TAG = "ImageAttributeStore";

    /** The attributes an image transform may set or carry over. */
    public static final Set<String> SUPPORTED_KEYS = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(
            ExifInterface.TAG_IMAGE_DESCRIPTION,
            ExifInterface.TAG_USER_COMMENT,
            ExifInterface.TAG_ARTIST,
            ExifInterface.TAG_COPYRIGHT,
            ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_MAKE,
            ExifInterface.TAG_MODEL)));

    public final ImageLoader2.LoaderOptions config;

    public ImageAttributeStore(ImageLoader2.LoaderOptions config) {
        this.config = config;
    }

    /**
     * The configured attributes the image at uri has; empty when it has none or cannot be read.
     */
    public final Map<String, String> read(Uri uri, Context context) {
        HashMap<String, String> attributes = new HashMap<>();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return attributes;
            }
            ExifInterface exif = new ExifInterface(in);
            for (String key : config.keys) {
                String value = exif.getAttribute(key);
                if (value != null) {
                    attributes.put(key, value);
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Unable to read attributes of " + uri, e);
        }
        return attributes;
    }

    /**
     * Writes the supported ones of attributes into the image at uri; false when there is nothing
     * to write to or the format takes no attributes.
     */
    public final boolean write(Uri uri, Context context, Map<String, String> attributes) {
        if (attributes.isEmpty()) {
            return true;
        }
        ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "rw")) {
            if (pfd == null) {
                return false;
            }
            ExifInterface exif = new ExifInterface(pfd.getFileDescriptor());
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                if (SUPPORTED_KEYS.contains(entry.getKey())) {
                    exif.setAttribute(entry.getKey(), entry.getValue());
                }
            }
            exif.saveAttributes();
            return true;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Unable to write attributes to " + uri, e);
            return false;
        }
    }
}
