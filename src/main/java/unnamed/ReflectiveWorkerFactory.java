/*
 * Builds a WorkManager worker from its class name by loading the class and calling its (Context,
 * WorkerParameters) constructor. Each failure, whether an unknown class, a class that is not a
 * ListenableWorker, a missing constructor or a constructor that throws, is logged and leaves the
 * result null. A worker that reports itself as already used is rejected with an exception instead
 * of being returned.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

public abstract class ReflectiveWorkerFactory
{
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkerFactory");

    /**
     * Creates a worker by reflectively invoking its (Context, WorkerParameters) constructor.
     */
    public final ListenableWorker createWorkerByReflection(Context context, String workerClassName, WorkerParameters parameters)
    {
        Class clazz = null;
        ListenableWorker worker = null;

        try {
            // asSubclass fails here for a class outside the ListenableWorker hierarchy, and the
            // catch logs that as an invalid class.
            clazz = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable exception) {
            androidx.work.Logger.get().error(TAG, ConcatUtil.concat("Invalid class: ", workerClassName), exception);
        }

        if (clazz != null) {
            try {
                Class[] parameterTypes = new Class[2];
                parameterTypes[0] = Context.class;
                parameterTypes[1] = WorkerParameters.class;
                Constructor<? extends ListenableWorker> constructor = clazz.getDeclaredConstructor(parameterTypes);

                Object[] params = new Object[2];
                params[0] = context;
                params[1] = parameters;
                worker = constructor.newInstance(params);

            } catch (Throwable exception) {
                androidx.work.Logger.get().error(TAG, ConcatUtil.concat("Could not instantiate ", workerClassName), exception);
            }
        }

        // A null worker skips this check and is returned as null.
        if (worker != null && worker.isUsed()) {
            String className = getClass().getName();
            throw new IllegalStateException(String.format("WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.", className, workerClassName));
        }
        return worker;
    }
}
