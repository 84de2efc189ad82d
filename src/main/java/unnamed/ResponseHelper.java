package unnamed;

import com.opera.api.Callback;

/**
 * Hands a result that arrives on any thread (an HTTP response's) to the callback on the given
 * runner, so the callback always hears it on the runner's thread.
 */
public final class ResponseHelper implements Callback {
    public final TaskRunner5 runner;
    public final Callback callback;

    public ResponseHelper(TaskRunner5 runner, Callback callback) {
        this.runner = runner;
        this.callback = callback;
    }

    @Override
    public final void onResult2(Object result) {
        runner.postTask(() -> callback.onResult(result));
    }
}
