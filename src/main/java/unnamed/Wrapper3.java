package unnamed;

/** A value wrapped with the item it stands for; ValueExtractor (kind 3) takes the item out. */
public final class Wrapper3 {
    public final Object item;

    public Wrapper3(Object item) {
        this.item = item;
    }
}
