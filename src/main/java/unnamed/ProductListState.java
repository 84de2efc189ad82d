package unnamed;

import com.google.common.collect.ImmutableList;

/** What a product list shows: the offered products, or that loading them failed. */
public final class ProductListState {

    /** One of the list's states (Products or LoadError). */
    public interface State {
    }

    /** The list's current state. */
    public static final class Value {
        public final State state;

        public Value(State state) {
            this.state = state;
        }
    }

    /** The offers could not be loaded, or named a product not known. */
    public static final class LoadError implements State {
    }

    /** The offered products, and the largest weight among them. */
    public static final class Products implements State {
        public final ImmutableList<Entry> entries;
        public final float maxWeight;

        public Products(ImmutableList<Entry> entries, float maxWeight) {
            this.entries = entries;
            this.maxWeight = maxWeight;
        }

        /** A product with the store's offer for it; its weight is the product's. */
        public static final class Entry {
            public final Product product;
            public final SkuDetailsHolder offer;
            public final float weight;

            public Entry(Product product, SkuDetailsHolder offer) {
                this.product = product;
                this.offer = offer;
                this.weight = product.weight;
            }
        }
    }
}
