package unnamed;

import java.util.List;

/**
 * The states of the main menu's promotion loading: refreshing, a changed list of promotions, an
 * error, and loaded. A listener is told of a state through the method for its kind.
 */
public final class PromoLoader {
    private PromoLoader() {
    }

    public interface Listener {
        void onRefresh(Refresh state);

        void onPromotionChanged(Promotion state);

        void onError(Error state);

        void onLoaded(Loaded state);
    }

    public static final class Refresh {
    }

    public static final class Promotion {
        public final List<?> items;

        public Promotion(List<?> items) {
            this.items = items;
        }
    }

    public static final class Error {
    }

    public static final class Loaded {
    }
}
