package unnamed;

import android.view.displayhash.DisplayHashManager;

import java.util.Set;

/** Display hash calls of Android 12 (API 31). */
public final class DisplayHashCompat {
    private DisplayHashCompat() {
    }

    public static Set<String> getSupportedAlgorithms(DisplayHashManager manager) {
        return manager.getSupportedHashAlgorithms();
    }
}
