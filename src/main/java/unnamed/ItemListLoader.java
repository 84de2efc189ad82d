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
}
