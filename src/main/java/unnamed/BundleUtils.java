package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Reads lists of bundles stored in a bundle.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** The bundles stored under key, or null when there are none. */
    public static ArrayList<Bundle> getBundleList(Bundle bundle, String key) {
        return bundle.getParcelableArrayList(key);
    }
}
