/*
 * Holds three typed keys, for a Bundle, a TabSessionProvider and a ViewModelStoreOwner; each
 * anonymous subclass instance is a distinct key object.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStoreOwner;

public final class SavedStateKeys {
    public static final TypedKeys.Key<Bundle> bundleKey = new TypedKeys.Key<Bundle>(){};
    public static final TypedKeys.Key<TabSessionProvider> tabSessionKey = new TypedKeys.Key<TabSessionProvider>(){};
    public static final TypedKeys.Key<ViewModelStoreOwner> restoredStateKey = new TypedKeys.Key<ViewModelStoreOwner>(){};
}
