package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ItemListLoader extends BaseLoader {
    public final List<Items.Item> entries;

    public ItemListLoader(Context context, TaskExecutor taskExecutor, ArrayList items) {
        super(context, taskExecutor);
        // Keeps the caller's list itself, so later changes to it show through.
        this.entries = items;
    }

    /** The loaded items replace the loader's entries (the list handed in at construction). */
    @SuppressWarnings("unchecked")
    public static void onLoaded(ItemListLoader loader, List items) {
        loader.entries.clear();
        if (items != null) {
            loader.entries.addAll(items);
        }
    }
}
