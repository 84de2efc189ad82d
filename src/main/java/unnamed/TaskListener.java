/*
 * Lets callers attach completion listeners, and success listeners that run on a given executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskListener {
    void addOnCompleteListener(ResultListener3 onCompleteListener);

    void addOnSuccessListener(Executor executor, ResultListener3 onSuccessListener);
}
