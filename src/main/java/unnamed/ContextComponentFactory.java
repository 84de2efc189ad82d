/*
 * Builds a new JobInfoScheduler on every get() from an injected Android context, scheduler config
 * and event store, as a javax.inject Provider. The providers are only stored at construction and
 * are queried inside get(), so their values are resolved when a scheduler is asked for, not when
 * the factory is made.
 */
package unnamed;

import android.content.Context;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import javax.inject.Provider;

public final class ContextComponentFactory implements Provider {

   public final Provider<Context> contextProvider;
   public final Provider<SchedulerConfig> configProvider;
   public final Provider<EventStore> storeProvider;
   public final Provider<Clock> clockProvider;

   public ContextComponentFactory(Provider contextProvider, Provider configProvider, Provider storeProvider) {
      // The clock provider is always the transport library's event clock and is not passed in by the
      // caller.
      TimeModule_EventClockFactory clockSource = TimeModule_EventClockFactory.create();
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
      this.storeProvider = storeProvider;
      this.clockProvider = clockSource;
   }

   @Override
   public final Object get() {
      // Every provider is queried on each call, so whether values are shared between schedulers
      // depends on those providers.
      Context context = this.contextProvider.get();
      SchedulerConfig config = this.configProvider.get();
      EventStore store = this.storeProvider.get();
      Clock clock = this.clockProvider.get();
      // The scheduler takes context, then store, then config, which is not the field order.
      return new JobInfoScheduler(context, store, config);
   }
}
