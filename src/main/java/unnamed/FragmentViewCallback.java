package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.api.Callback;

import java.util.List;

/**
 * Kind 14: once the reading list's pages are in its adapter, the list shows them through the
 * empty-state wrapper, and the empty state starts following the adapter (as Web3NetworkFragment
 * does).
 */
public final class FragmentViewCallback implements Callback<List<BrowsableItem>> {
    public final Object fragment;
    public final int kind;
    public final RecyclerView view;

    public FragmentViewCallback(Object fragment, int kind, RecyclerView view) {
        this.fragment = fragment;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onResult2(List<BrowsableItem> pages) {
        EmptyStateAdapterWrapper emptyView = ((ReadingListFragment) fragment).emptyView;
        view.setAdapter(emptyView.concatAdapter);
        emptyView.markDirty();
    }
}
