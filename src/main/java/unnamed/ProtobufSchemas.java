/*
 * Looks up the full protobuf runtime by reflection once, when the class loads.
 * protobufMessageClass is null when GeneratedMessage is absent. The two UnknownFieldSchema fields
 * are built with flag false and true, and each is null when its class or constructor cannot be
 * used. objectsEqual offers null-tolerant equality.
 */
package unnamed;

public final class ProtobufSchemas {
    public static final Class protobufMessageClass;
    public static final UnknownFieldSchema unknownFieldSchema;
    public static final UnknownFieldSchema mutableUnknownFieldSchema;
    public static final com.google.android.gms.internal.auth.h registry;

    static {
        Class messageClass = null;
        try {
            messageClass = Class.forName("com.google.protobuf.GeneratedMessage");
        } catch (Throwable e) {
            // the full protobuf runtime is optional
        }
        protobufMessageClass = messageClass;
        unknownFieldSchema = createUnknownFieldSchema(false);
        mutableUnknownFieldSchema = createUnknownFieldSchema(true);
        registry = new com.google.android.gms.internal.auth.h();
    }


    public static UnknownFieldSchema createUnknownFieldSchema(boolean flag) {
        Class protobufSchemasClass = null;
        try {
            protobufSchemasClass = Class.forName("com.google.protobuf.UnknownFieldSetSchema");
        } catch (Throwable e) {
            // the full protobuf runtime is optional
        }
        if (protobufSchemasClass == null) {
            return null;
        }
        try {
            // Calls the constructor that takes one boolean. Any Throwable, such as a missing
            // constructor, a failed cast or an error inside the constructor, yields null instead
            // of propagating.
            return (UnknownFieldSchema) protobufSchemasClass.getConstructor(new Class[]{Boolean.TYPE}).newInstance(new Object[]{Boolean.valueOf(flag)});
        } catch (Throwable th) {
            return null;
        }
    }

    public static boolean objectsEqual(Object object, Object object2) {
        boolean z = true;
        // The identity check covers two nulls. A null first argument against a non-null second
        // gives false; otherwise the first argument's equals decides. For example, ("a", null)
        // gives false.
        if (object == object2) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!object.equals(object2)) {
            z = false;
        }
        return z;
    }
}
