package unnamed;

import com.google.android.play.core.tasks.Task;

import android.support.annotation.NonNull;

/**
 * Called with the finished task.
 */
public interface ResultListener8<ResultT> {
    void onComplete(@NonNull Task<ResultT> reviewTask);
}
