package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Turns an ApiCall whose response body is R into the type T that a service method returns.
 */
public interface CallAdapter<R, T> {

    /** The type the response body is converted to. */
    Type responseType();

    /** Returns the wrapped call; the result is the service method's return value. */
    Object adapt(ApiCall<R> call);

    /**
     * Makes adapters for the return types it handles and returns null for the others, so the next
     * factory can be asked.
     */
    abstract class Factory {
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations);
    }
}
