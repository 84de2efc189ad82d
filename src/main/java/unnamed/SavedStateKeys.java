package unnamed;

import android.os.Bundle;

/**
 * Three separate key instances, each typed by its value class.
 */
public final class SavedStateKeys {
    public static final TypedKeys.Key<Bundle> bundleKey = new TypedKeys.Key<Bundle>(){};
    public static final TypedKeys.Key<TabSessionProvider> tabSessionKey = new TypedKeys.Key<TabSessionProvider>(){};
    public static final TypedKeys.Key<RestoredState> restoredStateKey = new TypedKeys.Key<RestoredState>(){};
}
