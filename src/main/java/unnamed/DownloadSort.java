package unnamed;

import com.opera.android.downloads.DownloadItem2;

import java.text.Collator;

/**
 * Each sort pairs a stored order value with a comparator. Every comparator except NAME breaks ties
 * by file name.
 */
public enum DownloadSort {
    NAME(0, new SortComparator() {
        @Override
        public final int compare(Object obj, Object obj2) {
            DownloadItem2 downloadItem2 = (DownloadItem2) obj;
            DownloadItem2 downloadItem22 = (DownloadItem2) obj2;
            // Uses a locale-aware Collator for the default locale, fetched again on every
            // comparison.
            return Collator.getInstance().compare(downloadItem2.getFileName(), downloadItem22.getFileName());
        }
    }),
    SIZE(1, new SortComparator() {
        @Override
        public final int compare(Object obj, Object obj2) {
            DownloadItem2 downloadItem2 = (DownloadItem2) obj;
            DownloadItem2 downloadItem22 = (DownloadItem2) obj2;
            // The arguments are swapped so that larger files come first. For example, a 5 MB file
            // sorts before a 2 MB file.
            int compare = MathUtils.compare(downloadItem22.totalBytes, downloadItem2.totalBytes);
            // ties fall back to ordering by name
            if (compare == 0) {
                return DownloadSort.NAME.comparator.compare(downloadItem2, downloadItem22);
            }
            return compare;
        }
    }),
    MOST_RECENT(2, new SortComparator() {
        @Override
        public final int compare(Object obj, Object obj2) {
            DownloadItem2 downloadItem2 = (DownloadItem2) obj;
            DownloadItem2 downloadItem22 = (DownloadItem2) obj2;
            int i;
            // The timestamp is chosen by whether the first item is finished: end time if finished,
            // otherwise lastModified. Newest comes first either way.
            if (downloadItem2.isCompleted()) {
                // A finished download was last modified when it ended.
                i = MathUtils.compare(downloadItem22.lastModified, downloadItem2.lastModified);
            } else {
                i = MathUtils.compare(downloadItem22.lastModified, downloadItem2.lastModified);
            }
            if (i == 0) {
                return DownloadSort.NAME.comparator.compare(downloadItem2, downloadItem22);
            }
            return i;
        }
    }),
    TYPE(3, new SortComparator() {
        @Override
        public final int compare(Object obj, Object obj2) {
            DownloadItem2 downloadItem2 = (DownloadItem2) obj;
            DownloadItem2 downloadItem22 = (DownloadItem2) obj2;
            // Sorts ascending by MIME type using a Collator; items with an equal type are ordered
            // by name.
            int compare = Collator.getInstance().compare(downloadItem2.mimeType, downloadItem22.mimeType);
            if (compare == 0) {
                return DownloadSort.NAME.comparator.compare(downloadItem2, downloadItem22);
            }
            return compare;
        }
    });

    public final int order;
    public final SortComparator<DownloadItem2> comparator;

    DownloadSort(int order, SortComparator<DownloadItem2> comparator) {
        this.order = order;
        this.comparator = comparator;
    }
}
