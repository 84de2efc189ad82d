/*
 * Restores a queue of string operations from one comma-joined SharedPreferences entry under
 * "topic_operation_queue". load creates the instance, then clears and refills the deque while
 * holding the deque's own monitor. The executor is only stored here.
 */
package unnamed;

import android.content.SharedPreferences;
import android.support.annotation.LoggingProperties;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * This is a class responsible for the queueing topic operations.
 * It loads queue content from SharedPreferences.
 */
public final class PersistentOperationQueue {

    public final SharedPreferences preferences;
    public final ArrayDeque<String> operationQueue = new ArrayDeque<>();

    public final String queueKey;
    public final String separator;

    public final Executor executor;

    public PersistentOperationQueue(SharedPreferences preferences,
                                    Executor queueWorkerThread) {
        this.preferences = preferences;
        queueKey = "topic_operation_queue";
        separator = ",";
        executor = queueWorkerThread;
    }

    /**
     * This factory method creates a new instance of PersistentOperationQueue.
     */
    public static PersistentOperationQueue load(SharedPreferences preferences,
                                                Executor queueWorkerThread) {

        PersistentOperationQueue queue = new PersistentOperationQueue(preferences, queueWorkerThread);

        synchronized (queue.operationQueue) {
            queue.operationQueue.clear();
            String persistedQueue = queue.preferences.getString(queue.queueKey, "");

            // A stored value with no comma gives an empty queue, even a single operation such as
            // "a"; the value "a," gives a queue holding "a".
            if (TextUtils.isEmpty(persistedQueue) || !persistedQueue.contains(queue.separator)) {
                return queue;
            }

            // The limit of -1 keeps trailing empty strings, and the loop then drops them along
            // with empty entries between commas. Example: "a,,b," splits into four parts and
            // queues "a" then "b".
            String[] arr = persistedQueue.split(queue.separator, -1);
            int len = arr.length;
            if (len == 0) {
                LoggingProperties.DisableLogging();
            }

            for (String operation : arr) {
                if (!TextUtils.isEmpty(operation)) {
                    queue.operationQueue.add(operation);
                }
            }
        }

        return queue;
    }
}
