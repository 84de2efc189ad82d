package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The views of an item list page (RouteHandler kind 8): its root, the header above the list, and the list. */
public final class ItemListBinding {
    public final View root;
    public final View header;
    public final RecyclerView list;

    public ItemListBinding(View root, View header, RecyclerView list) {
        this.root = root;
        this.header = header;
        this.list = list;
    }
}
