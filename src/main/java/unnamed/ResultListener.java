package unnamed;

import com.google.android.play.core.tasks.Task;

/**
 * One-method callback that receives a finished Play Core task.
 */
public interface ResultListener<ResultT> {
    void onResult(Task<ResultT> reviewResult);
}
