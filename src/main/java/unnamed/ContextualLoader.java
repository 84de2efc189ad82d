/*
 * Passes the loader arguments to the base class and keeps the given BannerSize in a field so
 * callers can read it after construction.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Base loader that also holds a BannerSize.
 */
public final class ContextualLoader extends BaseContextualLoader {
    public final BannerSize store;

    public ContextualLoader(Context context, String name, Bundle extras, boolean flag, int itemType, int depth, BannerSize store, String tag) {
        super(context, name, extras, itemType, tag);
        this.store = store;
    }
}
