/*
 * Supports no class at all: supports always returns false, and getAdapter throws if it is called
 * anyway.
 */
package unnamed;

public final class NullClassResolver implements ClassRegistry {

    @Override
    public final ResolvedClass getAdapter(Class<?> clazz) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean supports(Class<?> clazz) {
        return false;
    }
}
