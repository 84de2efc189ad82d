package unnamed;

import android.os.Bundle;

/**
 * <p>
 * Receives a bundle together with a string.
 * </p>
 */
public interface BundleStringWriter {
    /**
     * @param result The bundle.
     * @param value  The string value.
     */
    void putString(Bundle result, String value);
}
