/*
 * Sort orders for download items, each pairing an order number with a comparator over
 * DownloadItem2. NAME compares file names with a Collator. SIZE puts larger downloads first,
 * MOST_RECENT puts later lastModified values first, and TYPE orders by MIME type. Those three fall
 * back to NAME whenever their own key ties, so equal sizes, times or types still come out in name
 * order.
 */
package unnamed;

import com.opera.android.downloads.DownloadItem2;

import java.text.Collator;

public enum DownloadSort {
    NAME(0, new SortComparator() {
        @Override
        public final int compare(Object first, Object second) {
            DownloadItem2 firstItem = (DownloadItem2) first;
            DownloadItem2 secondItem = (DownloadItem2) second;
            // A Collator for the current default locale is fetched on each comparison, so names
            // compare by locale rules rather than by raw char codes.
            return Collator.getInstance().compare(firstItem.getFileName(), secondItem.getFileName());
        }
    }),
    SIZE(1, new SortComparator() {
        @Override
        public final int compare(Object first, Object second) {
            DownloadItem2 firstItem = (DownloadItem2) first;
            DownloadItem2 secondItem = (DownloadItem2) second;
            // The operands are swapped (second, first), which reverses the order: with sizes 500
            // and 200, the call compares 200 with 500, and the 500-byte item sorts first.
            int compare = MathUtils.compare(secondItem.totalBytes, firstItem.totalBytes);
            // ties fall back to ordering by name
            if (compare == 0) {
                return DownloadSort.NAME.comparator.compare(firstItem, secondItem);
            }
            return compare;
        }
    }),
    MOST_RECENT(2, new SortComparator() {
        @Override
        public final int compare(Object first, Object second) {
            DownloadItem2 firstItem = (DownloadItem2) first;
            DownloadItem2 secondItem = (DownloadItem2) second;
            int result;
            if (firstItem.isCompleted()) {
                // A finished download was last modified when it ended.
                result = MathUtils.compare(secondItem.lastModified, firstItem.lastModified);
            } else {
                // The same swapped comparison puts the newer lastModified value first.
                result = MathUtils.compare(secondItem.lastModified, firstItem.lastModified);
            }
            if (result == 0) {
                return DownloadSort.NAME.comparator.compare(firstItem, secondItem);
            }
            return result;
        }
    }),
    TYPE(3, new SortComparator() {
        @Override
        public final int compare(Object first, Object second) {
            DownloadItem2 firstItem = (DownloadItem2) first;
            DownloadItem2 secondItem = (DownloadItem2) second;
            // MIME types are compared with a Collator as well, and equal types fall through to the
            // name comparison.
            int compare = Collator.getInstance().compare(firstItem.mimeType, secondItem.mimeType);
            if (compare == 0) {
                return DownloadSort.NAME.comparator.compare(firstItem, secondItem);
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
