package unnamed;

/** A product the app sells, by its store product id; weight orders it among the offers shown. */
public final class Product {
    public final String id;
    public final float weight;

    public Product(String id, float weight) {
        this.id = id;
        this.weight = weight;
    }
}
