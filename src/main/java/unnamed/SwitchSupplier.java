/*
 * Guava Supplier whose capacity field only selects what to build from function: 0 wraps a
 * PlayerModules.Settings value in a ValueHolder, and any other number builds a SpecFactory.Product
 * from a spec's two parts.
 */
package unnamed;

import java.util.Objects;

public final class SwitchSupplier implements com.google.common.base.Supplier {
    public final int capacity;
    public final Object function;

    public SwitchSupplier(Object function, int capacity) {
        this.capacity = capacity;
        this.function = function;
    }

    @Override public final Object get() {
        switch (capacity) {
            case 0: {
                PlayerModules.Settings settings = (PlayerModules.Settings) function;
                // A null settings value throws NullPointerException here.
                return new ValueHolder(Objects.requireNonNull(settings.value));
            }
            default: {
                SourceSpecs.Spec spec = (SourceSpecs.Spec) function;
                return new SpecFactory.Product(spec.first, spec.second);
            }
        }
    }
}
