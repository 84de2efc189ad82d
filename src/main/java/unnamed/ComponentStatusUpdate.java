package unnamed;

import java.util.List;

/** Whether a component is shown, and with which items. */
public abstract class ComponentStatusUpdate {
    public static final class Hidden extends ComponentStatusUpdate {
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
        }
    }

    public static final class Shown extends ComponentStatusUpdate {
        public final List items;

        public Shown(List items) {
            this.items = items;
        }
    }
}
