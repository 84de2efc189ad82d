package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.opera.android.utilities.MainThread;

import java.util.List;

/**
 * Works out, on the differ's background executor, how the settings search list changes from the
 * old rows to the new ones (each list led by its header row when it has one), then applies the
 * change on the main thread - unless a newer update was started meanwhile (stableId moved on).
 */
public final class SearchResultsDiffTask implements Runnable {
    public final List<RequestKey> oldItems;
    public final int oldHeaderCount;
    public final SearchPageState state;
    public final int newHeaderCount;
    public final SettingsSearchFragment.SearchResultsAdapter.AdapterState adapterState;
    public final long stableId;
    public final SettingsSearchFragment fragment;
    public final SettingsSearchFragment.SearchResultsAdapter adapter;

    public SearchResultsDiffTask(List<RequestKey> oldItems, int oldHeaderCount, SearchPageState state,
            int newHeaderCount, SettingsSearchFragment.SearchResultsAdapter.AdapterState adapterState, long stableId,
            SettingsSearchFragment fragment, SettingsSearchFragment.SearchResultsAdapter adapter) {
        this.oldItems = oldItems;
        this.oldHeaderCount = oldHeaderCount;
        this.state = state;
        this.newHeaderCount = newHeaderCount;
        this.adapterState = adapterState;
        this.stableId = stableId;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        List<RequestKey> newItems = state.items;
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size() + oldHeaderCount;
            }

            @Override
            public int getNewListSize() {
                return newItems.size() + newHeaderCount;
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                boolean oldHeader = oldPosition < oldHeaderCount;
                boolean newHeader = newPosition < newHeaderCount;
                if (oldHeader || newHeader) {
                    return oldHeader && newHeader;
                }
                return SettingsSearchFragment.DIFF_CALLBACK.areItemsTheSame(
                        oldItems.get(oldPosition - oldHeaderCount), newItems.get(newPosition - newHeaderCount));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                if (oldPosition < oldHeaderCount || newPosition < newHeaderCount) {
                    return true;
                }
                return SettingsSearchFragment.DIFF_CALLBACK.areContentsTheSame(
                        oldItems.get(oldPosition - oldHeaderCount), newItems.get(newPosition - newHeaderCount));
            }
        });
        MainThread.post(() -> {
            if (adapterState.stableId != stableId) {
                return;
            }
            adapterState.items = newItems;
            adapterState.hasHeader = state.queryEmpty;
            fragment.setEmptyStateVisible(true);
            result.dispatchUpdatesTo(adapter);
        });
    }
}
