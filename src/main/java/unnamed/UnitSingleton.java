/*
 * Value object with a shared INSTANCE. Any two UnitSingletons are equal and all hash to the
 * class's own hash code, so extra instances behave like INSTANCE.
 */
package unnamed;

public final class UnitSingleton extends BaseSingleton
{
    public static final UnitSingleton INSTANCE;
    
    @Deprecated
    public UnitSingleton() {
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof UnitSingleton;
    }
    
    @Override
    public final int hashCode() {
        return UnitSingleton.class.hashCode();
    }
    
    static {
        INSTANCE = new UnitSingleton();
    }
}
