package unnamed;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Observed color value that invalidates the holder's view whenever the color changes.
 */
public final class PathColorProperty extends ObservableProperty<Integer> {
    @Override
    public final void afterChange(KProperty<?> property, Integer oldValue, Integer newValue) {
        int new_ = newValue.intValue();
        // Invalidate only on a real change, so assigning the same color does not force a redraw.
        if (oldValue.intValue() != new_) {
            holder.view.invalidate();
        }
    }

    public final PathColorHolder holder;

    public PathColorProperty(Integer initialValue, Integer value, PathColorHolder holder) {
        super(value);
        this.holder = holder;
    }
}
