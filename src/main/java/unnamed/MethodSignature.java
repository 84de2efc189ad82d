/*
 * Serializable value describing a constructor reference on a given owner class, with fixed name
 * and descriptor, zero arity, no flags and no bound receiver; equality and hashing cover all seven
 * fields, and toString delegates to ReferenceFormatter.
 */
package unnamed;

import java.io.Serializable;

public class MethodSignature implements ArityFunction, Serializable {
    public final Object receiver;
    public final Class ownerClass;
    public final String methodName;
    public final String descriptor;
    public final boolean isInterface;
    public final int arity;
    public final int flags;

    public MethodSignature(Class ownerClass) {
        // NO_RECEIVER marks the reference as unbound; equals compares it like any other receiver.
        this.receiver = SerializableReference.NoReceiver.NO_RECEIVER;
        this.ownerClass = ownerClass;
        this.methodName = "<init>";
        this.descriptor = "<init>(Lcom/yandex/div/histogram/HistogramFilter;Lcom/yandex/div/histogram/HistogramFilter;Lcom/yandex/div/histogram/HistogramFilter;Lcom/yandex/div/histogram/HistogramFilter;)V";
        this.isInterface = false;
        this.arity = 0;
        this.flags = 0;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        return ReferenceFormatter.render(this);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test lets a subclass instance compare equal when every field matches.
        if (!(other instanceof MethodSignature)) return false;
        MethodSignature that = (MethodSignature) other;
        // Since the constructor fixes every field except ownerClass, two instances it builds are
        // equal exactly when Checks.areEqual reports their owner classes equal.
        return (isInterface == that.isInterface) &&
                (arity == that.arity) &&
                (flags == that.flags) &&
                (Checks.areEqual(receiver, that.receiver)) &&
                (Checks.areEqual(ownerClass, that.ownerClass)) &&
                (methodName.equals(that.methodName)) &&
                (descriptor.equals(that.descriptor));

    }

    @Override
    public int hashCode() {
        // Mirrors equals: receiver and ownerClass are null-checked, methodName and descriptor are
        // not, and the boolean contributes 1231 or 1237 as Boolean.hashCode does.
        int result = (receiver != null ? receiver.hashCode() : 0);
        result = 31 * result + (ownerClass != null ? ownerClass.hashCode() : 0);
        result = 31 * result + methodName.hashCode();
        result = 31 * result + descriptor.hashCode();
        result = 31 * result + (isInterface ? 1231 : 1237);
        result = 31 * result + arity;
        result = 31 * result + flags;
        return result;
    }

}
