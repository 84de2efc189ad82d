package com.opera.android.media;

/**
 * A list of media entries kept in play order: each entry wraps an item that knows its position in
 * the order, -1 while it has none (MultiComparator kind 4 sorts entries so).
 */
public final class MediaList {
    private MediaList() {
    }

    public static final class Entry {
        public final Item item;

        public Entry(Item item) {
            this.item = item;
        }
    }

    public static final class Item {
        /** The item's place in the play order; -1 when it has none. */
        public int position;

        public Item(int position) {
            this.position = position;
        }
    }
}
