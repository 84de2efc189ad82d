/*
 * Settable delegate made from an owner class, name and signature, passing 0 last; a Kotlin
 * container's class comes from getJClass.
 */
package unnamed;

public final class NamedReferenceKey extends AbstractDelegate implements SettableValue<Object> {
    public NamedReferenceKey(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }

    public NamedReferenceKey(kotlin.jvm.internal.ClassBasedDeclarationContainer owner, String name, String signature) {
        super(owner.getJClass(), name, signature, 0);
    }
}
