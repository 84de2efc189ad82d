/*
 * Maps an incoming Throwable through ExceptionMapExtension.mapException and returns an RxJava
 * Single that fails with the mapped error.
 */
package unnamed;

import bridavex.com.clientapisdk.extensions.implementations.ExceptionMapExtension;

public final class ExceptionMapFunction implements ThrowingFunction {

    public final ExceptionMapExtension mapper;

    public ExceptionMapFunction(ExceptionMapExtension mapExtension) {
        mapper = mapExtension;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable e = (Throwable) obj;
        Throwable mapped = mapper.mapException(e);
        // A null mapping throws NullPointerException instead of returning a Single.
        if (mapped == null) {
            throw new NullPointerException("error is null");
        }
        return io.reactivex.rxjava3.core.Single.error(mapped);
    }
}
