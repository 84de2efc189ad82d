/*
 * Wraps a ListView in a ViewDelegate and keeps a typed reference for callers that need ListView
 * methods.
 */
package unnamed;

import android.widget.ListView;

public final class ListViewHolder extends ViewDelegate {

    public final ListView listView;

    public ListViewHolder(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
