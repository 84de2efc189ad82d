/*
 * A selection source that accepts a row index only when that row holds a download. The check reads
 * the fragment's adapter rows, not the adapter passed to the superclass.
 */
package unnamed;

import com.opera.android.downloads.DownloadsAdapter;
import com.opera.android.downloads.DownloadsFragment;

public final class DownloadFileFilter extends AdapterSelectionSource {
    public final DownloadsFragment fragment;

    public DownloadFileFilter(DownloadsFragment fragment,
                              DownloadsAdapter adapter) {
        super(adapter);
        this.fragment = fragment;
    }

    @Override
    public final boolean accepts(int i) {
        return fragment.adapter.rows.get(i).download != null;
    }
}
