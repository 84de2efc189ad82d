package unnamed;

/**
 * Equality and hashing depend only on the wrapped Class.
 */
public final class ClassReference implements JavaClassContainer {
    public final Class<?> jClass;

    public ClassReference(Class cls) {
        this.jClass = cls;
    }

    @Override
    public final Class<?> getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClassReference) && Checks.areEqual(this.jClass, ((ClassReference) obj).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        // Appends a note to the class name saying Kotlin reflection is not available.
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
