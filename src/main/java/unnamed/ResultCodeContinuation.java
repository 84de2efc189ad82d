package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Gives the result code of an intent enqueued again after a 402 as the chained task's result (TabListHolder's default kind). */
public final class ResultCodeContinuation implements Continuation<Integer, Integer> {
    public static final ResultCodeContinuation INSTANCE = new ResultCodeContinuation();

    private ResultCodeContinuation() {
    }

    @Override
    public Integer then(Task<Integer> task) {
        return task.getResult();
    }
}
