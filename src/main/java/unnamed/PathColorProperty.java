package unnamed;
import kotlin.reflect.KProperty;

/**
 * Observed color value that invalidates the holder's view whenever the color changes.
 */
public final class PathColorProperty extends ObservedValue {
    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        int new_ = ((Number) newValue).intValue();
        // Invalidate only on a real change, so assigning the same color does not force a redraw.
        if (((Number) oldValue).intValue() != new_) {
            holder.view.invalidate();
        }
    }

    public final PathColorHolder holder;

    public PathColorProperty(Integer initialValue, Integer value, PathColorHolder holder) {
        super(value);
        this.holder = holder;
    }
}
