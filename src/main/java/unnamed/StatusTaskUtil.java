package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

/**
 * Completes the app's TaskCompletionSource from a Status, as the library's TaskUtil does for its
 * own: a successful status sets the result, any other fails the task with the status's ApiException.
 */
public final class StatusTaskUtil {
    private StatusTaskUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T> void setResultOrException(Status status, T result, TaskCompletionSource taskSource) {
        if (status.isSuccess()) {
            taskSource.setResult(result);
        } else {
            taskSource.setException(ApiExceptionUtil.fromStatus(status));
        }
    }
}
