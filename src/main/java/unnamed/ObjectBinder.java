package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * A binder that carries one local object across an in-process IObjectWrapper boundary; the
 * receiving side gets the object back with unwrap.
 */
public final class ObjectBinder<T> extends IObjectWrapper.Stub {
    public final T value;

    public ObjectBinder(T value) {
        this.value = value;
    }

    /** The object a wrapper carries, or null when it is not one of these binders. */
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(IObjectWrapper wrapper) {
        if (wrapper instanceof ObjectBinder) {
            return ((ObjectBinder<T>) wrapper).value;
        }
        return null;
    }
}
