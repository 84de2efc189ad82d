/*
 * Holds a process-wide component that supplies the Analytics instance, and builds transports for
 * upload targets. initialize must run before getInstance, which throws IllegalStateException
 * otherwise. The constructor queues an initialization task on the work initialiser's executor.
 * newTransport picks the payload encodings from the event type and always routes to the "cct"
 * backend.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class Analytics
  implements TransportHost
{
    public final Executor2 executor;
    public final TaskScheduler scheduler;
    public final TimeSource clock;
    public final TimeSource eventStore;

    public static volatile AppComponent2 sInstance = null;

    public static Analytics getInstance()
    {
        AppComponent2 appComponent = sInstance;
        if(appComponent == null) {
            throw new IllegalStateException("Not initialized!");
        }
        // Each call returns whatever the component's session provider yields, so sharing one
        // instance depends on that provider.
        return appComponent.sessionProvider.get();
    }

    public static void initialize(Context context)
    {
        if(sInstance == null)
        {
            synchronized (Analytics.class)
            {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a component; only the first context passed in is used.
                if(sInstance == null)
                {
                    sInstance = new AppComponent2(context);
                }
            }
        }
    }

    public Analytics(TimeSource eventStore, TimeSource clock, TaskScheduler scheduler, Executor2 executor, TracingDependencies workInitialiser)
    {
        this.eventStore = eventStore;
        this.clock = clock;
        this.scheduler = scheduler;
        this.executor = executor;
        workInitialiser.executor.execute(new InitializerTask(workInitialiser, 2));
    }

    public final EncodingAwareFactory newTransport(UploadTarget event)
    {
        Set<PayloadEncoding> supportedEncoding;
        if(event instanceof ProtoEvent)
        {
            // Proto events accept every supported encoding; any other target is limited to the
            // single "proto" encoding at the else branch.
            supportedEncoding = Collections.unmodifiableSet(UploadTarget.supportedEncodings);
        } else
        {
            supportedEncoding = Collections.singleton(new PayloadEncoding("proto"));
        }
        TransportRoute.Builder builder = TransportBuilder.builder();
        builder.setBackendName("cct");
        builder.extras = event.getExtras();
        return new EncodingAwareFactory(supportedEncoding, builder.build(), this);
    }
}
