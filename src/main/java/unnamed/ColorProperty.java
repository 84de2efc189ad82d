/*
 * An observable Kotlin property holding an int colour. After each change it invalidates the
 * owner's view, but only when the int value actually differs, so writing the same value triggers
 * no redraw.
 */
package unnamed;
import kotlin.properties.ObservableProperty;

public final class ColorProperty extends ObservableProperty {
    public final Object defaultColor;
    public final CutoutColorHolder owner;

    public ColorProperty(Integer defaultColor, Integer initialValue, CutoutColorHolder owner) {
        super(initialValue);
        this.defaultColor = defaultColor;
        this.owner = owner;
    }

    @Override
    public final void afterChange(kotlin.reflect.KProperty property, Object oldValue, Object newValue) {
        if (((Number) oldValue).intValue() != ((Number) newValue).intValue()) {
            this.owner.view.invalidate();
        }
    }
}
