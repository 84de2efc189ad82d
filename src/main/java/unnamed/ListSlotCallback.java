/*
 * Stores one result in a fixed slot of a ResultCollector and delivers the whole list once the
 * collector is closed and no results remain pending.
 */
package unnamed;

import com.opera.api.Callback;

import java.util.ArrayList;

public final class ListSlotCallback implements Callback {
    public final ResultCollector owner;
    public final int index;

    public ListSlotCallback(ResultCollector owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onResult2(Object obj) {
        ResultCollector resultCollector = this.owner;
        resultCollector.pending--;
        ArrayList arrayList = resultCollector.results;
        // The results list must already reach this index, because ArrayList.set throws for an
        // index outside the list.
        arrayList.set(this.index, obj);
        if (resultCollector.closed) {
            if (resultCollector.pending == 0) {
                resultCollector.callback.onResult2(arrayList);
            }
        }
    }
}
