/*
 * A favorites adapter for suggested sites that reports which favorites are shown and opened.
 * Dragging is off. Opening a favorite sends a stats report that depends on its record type,
 * records the use, and moves its slot from the tracker's previous items to its current items.
 * onColumnsChanged is called with the laid-out range. Indices inside the range are reported as
 * shown, once per item for the adapter's life, and indices outside it go to the tracker's previous
 * items unless they are already current.
 */
package com.opera.android.favorites;

import android.util.SparseArray;

import com.opera.android.settings.SettingsManager;

import java.util.HashSet;

import unnamed.ChangeKind;
import unnamed.FavoriteRecord;
import unnamed.AppServices;
import unnamed.GridLayoutConfig;
import unnamed.NewsDataSource;
import unnamed.SuggestionListAdapter;

public final class SuggestionFavoritesAdapter extends FavoritesAdapter
        implements SuggestionFavoriteLayoutManager.ColumnsListener {
    public final SuggestionListAdapter.FavoriteChangeListener listener;
    public final NewsDataSource statsTracker;
    /**
     * Items already reported as shown; nothing in this class ever removes them.
     */
    public final HashSet trackedItems = new HashSet();

    public SuggestionFavoritesAdapter(FavoriteFolder source, SettingsManager settingsManager, GridLayoutConfig style,
            SuggestionListAdapter.FavoriteTracker listener, NewsDataSource statsTracker) {
        super(source, settingsManager, false, null, style, false, false, statsTracker, false);
        this.listener = listener;
        this.statsTracker = statsTracker;
    }

    @Override
    public final boolean canDrag() {
        return false;
    }

    @Override
    public final void markOpened(FavoriteItem item) {
        final FavoriteRecord record = ((unnamed.FavoriteItem) item).info;
        // One timestamp is shared by the report and nothing else.
        long timestamp = System.currentTimeMillis();
        int type = record.type;

        // Type 7 carries a placement whose zero-based positions are reported one-based, so
        // position 0 goes out as 1.
        if (type == 7) {
            FavoriteGrid.Placement placement = record.placement;
            statsTracker.reportOpened(String.valueOf(record.id), record.sourceId, record.sourceRow,
                    record.url, timestamp, false,
                    placement.position + 1, placement.folderPosition + 1);
        } else if (type == 8) {
            statsTracker.reportMarked(timestamp, false);
        }

        ((FavoritesManager) AppServices.getFavorites()).usageTracker.recordOpened(item);

        // The adapter position doubles as the tracker's slot key.
        final int pos = positionOf(item);
        SuggestionListAdapter.FavoriteTracker tracker = (SuggestionListAdapter.FavoriteTracker) listener;
        int currentType = record.type;
        // Records of type 6 and 11 are not tracked as shown.
        if (!(currentType == 6 || currentType == 11)) {
            // Takes the slot off the previous items and keeps the first record stored as current.
            tracker.previousItems.remove(pos);
            SparseArray<FavoriteRecord> shown = tracker.currentItems;
            if (shown.get(pos) == null) {
                shown.append(pos, record);
            }
        }
        // The tracker is told of the update even for types 6 and 11, which are not stored.
        tracker.reportChange(pos, ChangeKind.UPDATED);
    }

    @Override
    public final void onColumnsChanged(int start, int end) {
        ItemModel model = items;

        // Walks every child of the folder, not only the visible range.
        for (int index = 0; index < model.getFolderSize(); index++) {
            // The cast assumes the folder holds only unnamed.FavoriteItem children.
            unnamed.FavoriteItem item = (unnamed.FavoriteItem) model.folder.getChild(index);
            FavoriteRecord record = item.info;

            // The range is inclusive: with start 2 and end 5, indices 0, 1 and 6 onward are
            // outside it.
            if (index < start || index > end) {
                SuggestionListAdapter.FavoriteTracker tracker =
                        (SuggestionListAdapter.FavoriteTracker) listener;
                // A slot already marked current is never moved back to previous.
                if (tracker.currentItems.get(index) == null) {
                    tracker.previousItems.append(index, record);
                }
            } else {
                // add returns false for an item seen before, so each item's shown report is sent
                // at most once.
                if (trackedItems.add(item)) {
                    int type = record.type;

                    if (type == 7) {
                        FavoriteGrid.Placement placement = record.placement;
                        // Uses the same one-based placement values as markOpened.
                        statsTracker.reportShown(String.valueOf(record.id), record.sourceId,
                                record.sourceRow,
                                record.url,
                                false,
                                placement.position + 1, placement.folderPosition + 1);
                    } else if (type == 8) {
                        statsTracker.reportHidden(false);
                    }

                    SuggestionListAdapter.FavoriteTracker tracker =
                            (SuggestionListAdapter.FavoriteTracker) listener;
                    int currentType = record.type;
                    // Follows the same rule as markOpened: types 6 and 11 are not stored as shown.
                    if (!(currentType == 6 || currentType == 11)) {
                        tracker.previousItems.remove(index);
                        SparseArray<FavoriteRecord> shown = tracker.currentItems;
                        if (shown.get(index) == null) {
                            shown.append(index, record);
                        }
                    }
                }
            }
        }
    }
}
