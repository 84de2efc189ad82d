package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Base loader that also holds a StoreHandle.
 */
public final class ContextualLoader extends BaseContextualLoader {
    public final StoreHandle store;

    public ContextualLoader(Context context, String name, Bundle extras, boolean flag, int itemType, int depth, StoreHandle store, String tag) {
        super(context, name, extras, itemType, tag);
        this.store = store;
    }
}
