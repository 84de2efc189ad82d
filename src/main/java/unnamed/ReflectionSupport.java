package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * This package's twin of the Kotlin runtime's reflection entry point (its factory field is private
 * there): the factory the property references of this package make their reflected form with.
 */
public final class ReflectionSupport {
    public static final ReflectionFactory factory = new ReflectionFactory();
}
