package unnamed;

import com.google.protobuf.MessageLite;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of generated (lite) message classes of the protobuf runtime copy: each generated class
 * answers the runtime's requests (a new mutable instance, its message info, its default instance
 * ...) in dynamicMethod, and registers its default instance when its class is loaded.
 */
public abstract class GeneratedMessage implements MessageLite {
    /** What the runtime asks a generated class for. */
    public enum MethodToInvoke {
        GET_MEMOIZED_IS_INITIALIZED,
        SET_MEMOIZED_IS_INITIALIZED,
        BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    /** Fields of unknown numbers read off the wire; the shared empty set until one is stored. */
    public UnknownFieldSet unknownFields = UnknownFieldSet.DEFAULT;

    /** Default instances by message class, filled as the generated classes load. */
    private static final Map<Class<?>, GeneratedMessage> defaultInstances = new ConcurrentHashMap<>();

    /** Answers one of the runtime's requests; arg0 and arg1 depend on the request. */
    public abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

    public Object dynamicMethod(MethodToInvoke method) {
        return dynamicMethod(method, null, null);
    }

    /** The same request as dynamicMethod, for callers that hold a default instance. */
    public Object invoke(MethodToInvoke method) {
        return dynamicMethod(method, null, null);
    }

    /**
     * Calls a generated accessor of message by reflection; an accessor that can't be called or
     * throws is a broken generated class, so the failure comes back unchecked.
     */
    public static Object invoke(Object message, java.lang.reflect.Method method, Object... args) {
        try {
            return method.invoke(message, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }

    /** Called by each generated class when it loads. */
    public static <T extends GeneratedMessage> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /**
     * The default instance of a generated class; loading the class registers it, so a class not
     * loaded yet is loaded first.
     */
    public static <T extends GeneratedMessage> T getDefaultInstance(Class<T> type) {
        GeneratedMessage instance = defaultInstances.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstances.get(type);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance registered for " + type.getName());
        }
        return type.cast(instance);
    }

    /**
     * A generated message that can carry extensions. A new message shares no extension set: it
     * starts with an empty immutable one, which a parse replaces with a mutable copy before storing.
     */
    public abstract static class ExtendableMessage extends GeneratedMessage {
        /** The extensions set on this message, keyed by their descriptors. */
        public FieldSet extensions = new FieldSet(0);
    }

    /** An extension field of a message type, found by its field number. */
    public static class Extension {
        /** The default instance of the message type the extension extends. */
        public final MessageLite containingTypeDefaultInstance;
        public final int number;
        public final Object defaultValue;
        /** For an extension of message type, that message type's default instance; else null. */
        public final MessageLite messageDefaultInstance;

        public Extension(MessageLite containingTypeDefaultInstance, int number, Object defaultValue, MessageLite messageDefaultInstance) {
            this.containingTypeDefaultInstance = containingTypeDefaultInstance;
            this.number = number;
            this.defaultValue = defaultValue;
            this.messageDefaultInstance = messageDefaultInstance;
        }

        public int getNumber() {
            return number;
        }
    }
}
