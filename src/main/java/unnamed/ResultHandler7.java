package unnamed;

import com.opera.api.Callback;

/**
 * A callback told one result on behalf of an owner (CategoryPrefsSyncer: the feed whose categories
 * the stored selection is merged into, for the CategoryUpdater that owns it). ResultHandler is
 * another class under the same decompiled name.
 */
public abstract class ResultHandler7 implements Callback {
    public final Object owner;

    public ResultHandler7(Object owner) {
        this.owner = owner;
    }

    @Override
    public abstract void onResult(Object result);

    @Override
    public final void onResult2(Object result) {
        onResult(result);
    }
}
