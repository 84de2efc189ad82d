/*
 * Callback that replaces the owner fragment's adapter items with the result list.
 */
package unnamed;

import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;

public final class ListUpdateCallback implements Callback {

    public final ItemListFragment owner;

    public ListUpdateCallback(ItemListFragment listAdapter2) {
        this.owner = listAdapter2;
    }

    @Override
    public final void onResult2(Object obj) {
        // The result must be a List, or the cast fails.
        List list = (List)obj;
        ItemsAdapter adapter = this.owner.adapter;
        ArrayList items = adapter.items;
        items.clear();
        items.addAll(list);
        adapter.notifyItemRangeInserted(0, items.size());
    }
}
