package unnamed;

import java.util.List;

/**
 * The items of a list screen: none (Empty) or the loaded items.
 */
public abstract class ItemsState {

    public static final class Empty extends ItemsState {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }

    public static final class Loaded extends ItemsState {
        public final List<?> items;

        public Loaded(List<?> items) {
            this.items = items;
        }
    }
}
