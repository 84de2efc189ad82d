/*
 * Passes an id for a newly added item on to listeners. The callback, when set, receives the id
 * first. Then each observer in the owner's list is told of the addition, unless the id is -1.
 */
package unnamed;

import com.opera.api.Callback;

import java.util.Iterator;

public final class CallbackNotifier2 implements Mapper {
    public final OfflinePageManager owner;
    public final Callback callback;

    public CallbackNotifier2(OfflinePageManager owner,
                      Callback callback, String s) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object apply(final Object o) {
        Long id = (Long) o;
        final OfflinePageManager cache = this.owner;

        if (this.callback != null) {
            // The callback runs before any observer, and it also runs for an id of -1.
            this.callback.onResult2(id);
        }
        if (id.longValue() != -1L)
        {
            // Every registered observer hears of each id other than -1; the method returns null in
            // every case.
            Iterator<ItemEventSource.ItemListener> iterator = cache.observers.iterator();
            while (true){
                if (iterator.hasNext()) {
                    ItemEventSource.ItemListener target = iterator.next();
                    target.onItemAdded(id);
                } else {
                    return null;
                }
            }
        }
        return null;
    }
}
