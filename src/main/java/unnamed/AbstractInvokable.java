package unnamed;

public abstract class AbstractInvokable extends PropertyReferenceBase implements SettableValue {
    public AbstractInvokable(Class cls, String name, String signature) {
        super(cls, name, signature);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // Returns this object itself as the reflected callable.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final void resolve() {
        ReflectedCallable reflected = getReflected();
        // When getReflected() yields this object there is nothing to delegate to, so the call
        // throws.
        if (reflected != this) {
            ((SettableValue) (ReflectedProperty) reflected).resolve();
            return;
        }
        throw new kotlin.jvm.KotlinReflectionNotSupportedError();
    }

    @Override
    public final Object invoke(Object obj) {
        ((PropertyReferenceImpl) this).resolve();
        throw null;
    }
}
