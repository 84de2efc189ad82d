package unnamed;

import com.google.android.gms.tasks.Task;
import com.opera.api.Callback;

import java.util.function.Function;

/**
 * A call's task seen as a pending result (CastApiAdapter.sendMessage): when the task ends, its
 * value mapped by resultMapper, or its failure mapped by errorMapper, goes to the result callback.
 */
public final class PendingResultTask<R> {
    public final Task<?> task;
    public final Function<Object, R> resultMapper;
    public final Function<Exception, R> errorMapper;

    public PendingResultTask(Task<?> task, Function<Object, R> resultMapper, Function<Exception, R> errorMapper) {
        this.task = task;
        this.resultMapper = resultMapper;
        this.errorMapper = errorMapper;
    }

    public void setResultCallback(Callback<R> callback) {
        task.addOnCompleteListener(done -> callback.onResult(done.isSuccessful()
                ? resultMapper.apply(done.getResult()) : errorMapper.apply(done.getException())));
    }
}
