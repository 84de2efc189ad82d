/*
 * Wraps a Java Class for Kotlin code when Kotlin reflection is absent. Equality and hashing follow
 * the wrapped class, toString marks reflection as unavailable, and getMembers always throws.
 */
package unnamed;

public final class ClassReference implements kotlin.jvm.internal.ClassBasedDeclarationContainer {
    public final Class<?> jClass;

    /**
     * There is no null check, so a null class makes hashCode and toString throw
     * NullPointerException.
     */
    public ClassReference(Class cls) {
        this.jClass = cls;
    }

    @Override
    public final Class<?> getJClass() {
        return this.jClass;
    }

    /** Members need Kotlin reflection, which this build does not carry. */
    @Override
    public final java.util.Collection<kotlin.reflect.KCallable<?>> getMembers() {
        throw new kotlin.jvm.KotlinReflectionNotSupportedError();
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
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
