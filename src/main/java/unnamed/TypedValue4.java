/*
 * FunctionRef with fixed arity, owner, name and signature. The four-argument form builds an
 * unbound reference through CallableReference.NO_RECEIVER.
 */
package unnamed;

public class TypedValue4 extends FunctionRef {
    public TypedValue4(int arity, Class<?> owner, String name, String signature) {
        super(arity, kotlin.jvm.internal.CallableReference.NO_RECEIVER, owner, name, signature);
    }

    public TypedValue4(int arity, Object receiver, Class<?> owner, String name, String signature) {
        super(arity, receiver, owner, name, signature);
    }
}
