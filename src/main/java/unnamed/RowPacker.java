package unnamed;

/**
 * The tables of a 0/1 knapsack that packs up to maxItems items into a row of capacity units:
 * values[k][j] is the best value of the first k items within j units, taken[k][j] whether item k
 * is in it. The caller fills and reads them.
 */
public final class RowPacker {
    public static final int MAX_ITEMS = 20;

    /** An item to pack: what it stands for, the units it takes and what it is worth. */
    public static final class Item<T> {
        /** Pads a pool to maxItems: takes nothing and is worth nothing, so it is never chosen. */
        public static final Item EMPTY = new Item<>(null, 0f);

        public final T payload;
        public int weight;
        /** Each chip is worth the same, so a row takes as many as fit. */
        public final float value;

        public Item(T payload) {
            this(payload, 1f);
        }

        private Item(T payload, float value) {
            this.payload = payload;
            this.value = value;
        }
    }

    public final int capacity;
    public final int maxItems = MAX_ITEMS;
    public final float[][] values;
    public final boolean[][] taken;

    public RowPacker(int capacity) {
        this.capacity = capacity;
        this.values = new float[maxItems + 1][capacity + 1];
        this.taken = new boolean[maxItems + 1][capacity + 1];
    }
}
