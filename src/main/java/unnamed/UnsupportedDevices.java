package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The device models (Build.MODEL) on which the app does not offer to become the default browser.
 * The list of such models is not part of the app's sources, so no model is excluded here.
 */
public final class UnsupportedDevices {
    public static final Set<String> MODELS = Collections.emptySet();

    private UnsupportedDevices() {
    }
}
