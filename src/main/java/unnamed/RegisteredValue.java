/*
 * Wraps a value and adds each new instance to the shared ValueRegistry store while it is being
 * constructed.
 */
package unnamed;

import java.util.Collection;

@Deprecated
public abstract class RegisteredValue<T> {
    public final T value;

    /**
     * Registration happens in the base constructor, before any subclass constructor body runs.
     */
    public RegisteredValue(Object value) {
        this.value = (T) value;
        ValueRegistry registry;

        synchronized (ValueRegistry.class) {
            registry = ValueRegistry.instance;
        }
        ((Collection) registry.store.values).add(this);
    }

    @Deprecated
    public static final class BooleanValue extends RegisteredValue<Boolean> {
        public BooleanValue(Boolean bool) {
            super(bool);
        }
    }
}
