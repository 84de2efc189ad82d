/*
 * Kotlin property-reference base with no receiver that also implements SettableValue.
 * computeReflected reports the reference itself, and resolve passes on to whatever getReflected
 * returns when that is a different object.
 */
package unnamed;

public abstract class AbstractInvokable extends kotlin.jvm.internal.PropertyReference1 implements SettableValue {
    public AbstractInvokable(Class cls, String name, String signature) {
        super(kotlin.jvm.internal.CallableReference.NO_RECEIVER, cls, name, signature, 0);
    }

    @Override
    public final kotlin.reflect.KCallable computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    public final void resolve() {
        kotlin.reflect.KCallable reflected = getReflected();
        // Another instance is cast and resolved in turn, so resolution walks the chain; an
        // instance that reflects to itself throws KotlinReflectionNotSupportedError.
        if (reflected != this) {
            ((AbstractInvokable) (kotlin.reflect.KProperty1) reflected).resolve();
            return;
        }
        throw new kotlin.jvm.KotlinReflectionNotSupportedError();
    }

    @Override
    public final Object invoke(Object obj) {
        this.resolve();
        throw null;
    }
}
