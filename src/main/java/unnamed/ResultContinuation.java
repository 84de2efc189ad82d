package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Passes a resent message's result on as the chained task's result (TabListHolder kind 0). */
public final class ResultContinuation implements Continuation<Object, Object> {
    public static final ResultContinuation INSTANCE = new ResultContinuation();

    private ResultContinuation() {
    }

    @Override
    public Object then(Task<Object> task) {
        return task.getResult();
    }
}
