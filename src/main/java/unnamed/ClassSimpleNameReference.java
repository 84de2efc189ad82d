/*
 * A property reference bound to one receiver for ObjectIds' classSimpleName getter. Invoking it
 * yields the simple name of the receiver's class.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public class ClassSimpleNameReference extends BoundPropertyReference implements Producer {
    private final Object boundReceiver;

    public ClassSimpleNameReference(Object receiver) {
        super(receiver, ObjectIds.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
        this.boundReceiver = receiver;
    }

    @Override
    public final NamedEntity getOwner() {
        // The getClass call only dereferences the factory, so a null factory throws here; the
        // reference itself is returned as its owner.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        // Returns the simple class name of the bound receiver.
        return boundReceiver.getClass().getSimpleName();
    }
}
