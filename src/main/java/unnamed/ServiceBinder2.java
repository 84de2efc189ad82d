/*
 * Holds a lazily created, process-wide BoundServiceManager and declares bind and unbind for
 * subclasses to implement.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

public abstract class ServiceBinder2
{
    public static BoundServiceManager instance;
    public static final Object lock = new Object();
    public static HandlerThread handlerThread;

    public static BoundServiceManager getInstance(Context context)
    {
        synchronized (lock)
        {
            // Creation happens under lock, so concurrent first calls build only one manager. It
            // receives the application context and main looper, not the context passed in.
            if (instance == null)
            {
                instance = new BoundServiceManager(context.getApplicationContext(), context.getMainLooper());
            }
        }
        return instance;
    }

    public abstract boolean bind(ServiceBindingConfig service, ServiceConnection conn, String name, Executor executor);

    public abstract void unbind(ServiceBindingConfig service, ServiceConnection connection);
}
