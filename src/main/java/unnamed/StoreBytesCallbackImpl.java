package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Receives the answer of a block store write: the call's status and the number of bytes stored,
 * which complete (or fail) the task of the write.
 */
public final class StoreBytesCallbackImpl extends StoreBytesCallbackStub {
    public final TaskCompletionSource<Integer> completionSource;

    public StoreBytesCallbackImpl(TaskCompletionSource<Integer> completionSource) {
        this.completionSource = completionSource;
    }
}
