/*
 * Static helpers for favorites. positionOf works out an item's place in the grid,
 * reportFavoriteEvent turns that place into one-based positions for the news reporter, and
 * collectFavorites gathers non-folder favorites depth first, up to a limit.
 */
package com.opera.android.favorites;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.NewsDataSource;

public final class FavoriteUtils {
    /**
     * position is the grid slot and folderPosition is the slot inside a regular folder; each is -1
     * where it does not apply.
     */
    public static final class Position2 {
        public final int position;
        public final int folderPosition;

        public Position2(int position, int folderPosition) {
            this.position = position;
            this.folderPosition = folderPosition;
        }
    }

    public static Position2 positionOf(FavoriteItem item) {
        FavoriteFolder parent = item.parent;
        int position = -1;
        int folderPosition;
        // An item without a parent gets -1 for both.
        if (parent != null) {
            if (parent.isSpecialFolder()) {
                position = item.parent != parent ? -1 : item.position;
                folderPosition = -1;
            } else {
                // Items inside a regular folder report the folder's own position plus their position in it.
                int parentPosition = parent.parent != null ? parent.position : -1;
                if (item.parent == parent) {
                    position = item.position;
                }
                folderPosition = position;
                // Example: the third item of a folder at grid slot 5 gets position 5 and
                // folderPosition 2. A folder that has no parent of its own gives position -1.
                position = parentPosition;
            }
        } else {
            folderPosition = -1;
        }
        return new Position2(position, folderPosition);
    }

    public static void reportFavoriteEvent(NewsDataSource reporter, FavoriteItem item, long openTime, boolean isAutomatedPage, int reportTypeId) {
        String actionExtra = String.valueOf(item.getBadgeType());
        int itemId = item.getThumbnailId();
        int folderId = item.getFolderId();
        String title = item.getTitle();
        Position2 position = positionOf(item);
        // Adding 1 makes positions one-based and turns -1 into 0, so the example above reports 6
        // and 3.
        int folderPosition = position.folderPosition + 1;
        int absPosition = position.position + 1;
        // Type 1 is a click, 2 a load (the only type that sends openTime), 3 an impression and 4 a
        // removal. Any other id reports nothing.
        switch (reportTypeId) {
            case 1: {
                reporter.reportFavoriteClick(actionExtra, itemId, folderId, title, isAutomatedPage, absPosition, folderPosition);
                break;
            }
            case 2: {
                reporter.reportFavoriteLoad(actionExtra, itemId, folderId, title, openTime, isAutomatedPage, absPosition, folderPosition);
                break;
            }
            case 3: {
                reporter.reportFavoriteImpression(actionExtra, itemId, folderId, title, absPosition, folderPosition);
                break;
            }
            case 4: {
                reporter.reportFavoriteRemoval(actionExtra, itemId, folderId, title, absPosition, folderPosition);
                break;
            }
        }
    }

    public static List<FavoriteItem> collectFavorites(final FavoriteFolder folder, int maxNumberOfItems) {
        // A zero limit returns an immutable empty list. A negative limit skips the loop and
        // returns an empty ArrayList.
        if (maxNumberOfItems == 0) {
            return Collections.emptyList();
        }
        ArrayList<FavoriteItem> favoriteItems = new ArrayList<>();
        for (int i = 0; i < folder.getChildCount() && maxNumberOfItems > 0; i++) {
            FavoriteItem childItem = folder.getChild(i);
            if (!childItem.isFolder()) {
                favoriteItems.add(childItem);
                maxNumberOfItems--;
                continue;
            }
            // Folders themselves are never added, and the recursion gets the remaining budget.
            // Example: limit 3 on [a, F[b, c, d], e] yields a, b, c.
            List<FavoriteItem> items = collectFavorites((FavoriteFolder) childItem, maxNumberOfItems);
            favoriteItems.addAll(items);
            maxNumberOfItems -= items.size();
        }
        return favoriteItems;
    }

}
