/*
 * Base for a serializable Kotlin callable reference: it keeps the receiver, owner class, name,
 * signature and whether the owner is top-level. getReflected builds the reflected KCallable on
 * first use through the subclass's computeReflected and caches it in a transient field, so a
 * deserialized copy builds it again. getKotlinClass maps the owner to a Kotlin package for
 * top-level owners or a Kotlin class otherwise.
 */
package unnamed;

import kotlin.reflect.KCallable;

import kotlin.jvm.internal.Reflection;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class SerializableReference implements KCallable, Serializable {
    public final Object receiver;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    public final Class owner;
    public transient KCallable reflected;

    public static final class NoReceiver implements Serializable {
        public static final NoReceiver NO_RECEIVER = new NoReceiver();

        /**
         * Deserialization hands back the shared NO_RECEIVER, so every copy stays the same object
         * and identity comparisons against it keep working.
         */
        private Object readResolve() throws ObjectStreamException {
            return NO_RECEIVER;
        }
    }

    public SerializableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public final KCallable getReflected() {
        KCallable cached = this.reflected;
        if (cached != null) {
            return cached;
        }
        // A null result is not cached, so computeReflected runs again on the next call.
        KCallable computeReflected = computeReflected();
        this.reflected = computeReflected;
        return computeReflected;
    }

    public abstract KCallable computeReflected();

    public final kotlin.reflect.KDeclarationContainer getKotlinClass() {
        Class cls = this.owner;
        // Returns null when no owner class was given. Top-level owners are wrapped in a new z16;
        // others are resolved through Reflection.
        if (cls == null) {
            return null;
        }
        if (this.isTopLevel) {
            return Reflection.getOrCreateKotlinPackage(cls);
        }
        return Reflection.getOrCreateKotlinClass(cls);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
