package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Keys that carry the type of the value they stand for.
 */
public final class TypedKeys {
    private TypedKeys() {
    }

    /** Made as an anonymous subclass, so that its type argument can be read back (getType). */
    public abstract static class Key<T> {
        public final Type getType() {
            Type superclass = getClass().getGenericSuperclass();
            return superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
        }
    }
}
