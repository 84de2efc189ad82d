/*
 * Plain holder of a grid's width, height and tile list, each tile pairing an IndexedEnum source
 * with left, top, right and bottom bounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TileGrid {
    public final int height;
    public final List<Tile> entries;
    public final int width;

    /**
     * The raw ArrayList is stored without copying, so later changes by the caller show through.
     */
    public TileGrid(int width, int height, ArrayList entries) {
        this.entries = entries;
        this.width = width;
        this.height = height;
    }

    public static final class Tile {
        public final int bottom;
        public final int left;
        public final int right;

        public final IndexedEnum source;
        public final int top;

        public Tile(IndexedEnum source, int left, int top, int right, int bottom) {
            this.source = source;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
