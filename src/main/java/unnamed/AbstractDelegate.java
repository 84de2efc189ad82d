/*
 * Property references with no bound receiver, whose reflected form is the reference itself.
 * Calling forward on one throws the runtime's reflection-not-supported error when the reflected
 * callable is this object. Otherwise it hands the call on to the reflected property.
 */
package unnamed;

public abstract class AbstractDelegate extends kotlin.jvm.internal.PropertyReference1 implements ForwardingProperty {
    public AbstractDelegate(Class c, String str, String str2, int i) {
        super(kotlin.jvm.internal.CallableReference.NO_RECEIVER, c, str, str2, i);
    }

    @Override
    public final kotlin.reflect.KCallable computeReflected() {
        // Fails with NullPointerException if the factory is unset; no other factory result is
        // used.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final void forward() {
        kotlin.reflect.KCallable reflected = getReflected();
        // computeReflected is final and returns this, so the reflected callable found here is this
        // object and the error is raised.
        if (reflected == this) {
            throw new kotlin.jvm.KotlinReflectionNotSupportedError();
        }
        ((ForwardingProperty) ((kotlin.reflect.KProperty1) reflected)).forward();
    }

    @Override
    public final Object invoke(Object obj) {
        forward();
        throw  null;
    }

    /** The property's value on the receiver, through its getter (as the runtime's PropertyReference1Impl). */
    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }
}
