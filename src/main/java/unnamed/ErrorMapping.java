package unnamed;

import bridavex.com.clientapisdk.extensions.implementations.ExceptionMapExtension;

import io.reactivex.rxjava3.core.Single;

/**
 * Puts an API call's failures into the SDK's own exceptions: the call's error is replaced by the
 * one the exception mapper makes of it (HTTP statuses to the SDK's exception types).
 */
public final class ErrorMapping {
    private ErrorMapping() {
    }

    public static <T> Single<T> mapErrors(Single<T> call, ExceptionMapExtension mapper) {
        return call.onErrorResumeNext(throwable -> Single.error(mapper.mapException(throwable)));
    }
}
