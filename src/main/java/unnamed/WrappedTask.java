/*
 * Wraps a TaskCompletionSource so it can be passed where a TaskCallbackBase is expected.
 */
package unnamed;

public final class WrappedTask
extends TaskCallbackBase {
    public final TaskCompletionSource task;

    public WrappedTask(TaskCompletionSource taskCompletionSource) {
        this.task = taskCompletionSource;
    }
}
