package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * Kotlin's property reflection, as the fragments' delegated-property tables touch it when they
 * are built: the factory their property references are made against (kotlin's default one, as
 * kotlin.jvm.internal.Reflection uses without kotlin-reflect).
 */
public final class PropertyReflection {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private PropertyReflection() {
    }
}
