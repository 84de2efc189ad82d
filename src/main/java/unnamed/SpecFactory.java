package unnamed;

/** Makes products of source specs: a product is made of a spec's two parts. */
public final class SpecFactory {
    private SpecFactory() {
    }

    public static final class Product {
        public final Object first;
        public final Object second;

        public Product(Object first, Object second) {
            this.first = first;
            this.second = second;
        }
    }
}
