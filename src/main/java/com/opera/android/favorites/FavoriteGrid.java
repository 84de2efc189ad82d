package com.opera.android.favorites;

/** The speed dial grid's terms. */
public final class FavoriteGrid {
    private FavoriteGrid() {
    }

    /** Where a site stands on the grid: its slot, and its slot in its folder when it is in one. */
    public static final class Placement {
        public final int position;
        public final int folderPosition;

        public Placement(int position, int folderPosition) {
            this.position = position;
            this.folderPosition = folderPosition;
        }
    }
}
