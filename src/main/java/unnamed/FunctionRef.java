package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to a function (Foo::inflate), with or without a bound receiver: the Kotlin function
 * reference with no flags set.
 */
public class FunctionRef extends FunctionReferenceImpl {
    public FunctionRef(int arity, Class<?> owner, String name, String signature) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, 0);
    }

    public FunctionRef(int arity, Object receiver, Class<?> owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
    }
}
