package unnamed;

import java.util.Comparator;

/**
 * Orders items of type 2 before all other items; items of the same group compare as equal.
 */
public final class ItemTypeComparator<I extends FolderChooserFragment.FolderItem>
        implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        boolean aIsFolder = ((FolderChooserFragment.FolderItem) a).getType() == 2;
        boolean bIsFolder = ((FolderChooserFragment.FolderItem) b).getType() == 2;
        // A stable sort such as List.sort keeps the original order inside each group.
        return (aIsFolder != bIsFolder) ? aIsFolder ? -1 : 1 : 0;
    }
}
