package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * Bound property reference whose invoke returns the simple class name of the bound object.
 */
public class ClassSimpleNameReference extends BoundPropertyReference implements Producer {
    public ClassSimpleNameReference(Object receiver) {
        super(receiver, ObjectIds.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final NamedEntity getOwner() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        // This cast to LockFreeLinkedListNode.b throws for any other runtime type.
        return ((LockFreeLinkedListNode.b) this).c.getClass().getSimpleName();
    }
}
