package unnamed;

/** A card's type as it is stored (from 0) and as the app holds it (from 1, 0 being none). */
public final class CardTypes {
    private CardTypes() {
    }

    public static int fromValue(int stored) {
        return stored + 1;
    }

    public static int toValue(int type) {
        return type - 1;
    }
}
