package unnamed;

import java.util.concurrent.Future;

/**
 * A hint shown while the pointer hovers over a view. A Subscriber follows one view's hovering: its
 * binding holds the view, pending is the hint's delayed showing; once the hint is dismissed
 * (DismissListener) the view is left alone.
 */
public final class HoverHint {
    /** The views a hint is shown for: the root's view is the one hovered over. */
    public interface Binding {
        RootViewHolder getRoot();
    }

    public static final class Subscriber {
        public final Binding binding;
        public final Future<?> pending;
        public boolean dismissed;

        public Subscriber(Binding binding, Future<?> pending) {
            this.binding = binding;
            this.pending = pending;
        }
    }
}
