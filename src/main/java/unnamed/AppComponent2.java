/*
 * Builds one object graph from an Android Context when constructed, and exposes the results
 * through public provider fields. A shared ConstantSupplier3 holding the context is created first,
 * and the context, network, session and cache modules are built on top of it. The cache, network
 * and executor providers are then passed into the work-scheduler, executor, scheduler and config
 * modules. Those three modules feed the ViewModelFactory behind sessionProvider. Network, cache,
 * executor and session providers are each wrapped with DoubleCheck.provider.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class AppComponent2 extends AppComponentBase {
    public Provider<CacheStore> cacheProvider;
    public ConstantSupplier3 contextHolder;
    /**
     * Built by a field initializer, so it already exists when the constructor body passes it to
     * ExecutorModule, SchedulerModule and ConfigModule.
     */
    public Provider<Executor> executorProvider = DoubleCheck.provider(SingleThreadExecutorProvider.Holder.INSTANCE);
    public Provider networkProvider;
    public Provider<SessionRuntime> sessionProvider;

    public AppComponent2(Context context) {
        // A null context fails here, before any module is built; executorProvider has already been
        // set by its initializer by then.
        if (context == null) {
            throw new NullPointerException("instance cannot be null");
        }

        // Created first because the context, network, session and work-scheduler modules all take
        // this holder.
        this.contextHolder = new ConstantSupplier3(context);
        ContextModule contextModule = new ContextModule(this.contextHolder);

        this.networkProvider = DoubleCheck.provider(new NetworkModule(this.contextHolder, contextModule));
        SessionModule sessionModule = new SessionModule(this.contextHolder);

        // Built before WorkSchedulerFactory and the three modules below, each of which takes
        // cacheProvider, some of them twice.
        this.cacheProvider = DoubleCheck.provider(new CacheModule(sessionModule));
        SchedulerConfigFactory schedulerConfigFactory = new SchedulerConfigFactory();

        WorkSchedulerFactory workSchedulerFactory = new WorkSchedulerFactory(this.contextHolder, this.cacheProvider, schedulerConfigFactory);

        ExecutorModule executorModule = new ExecutorModule(this.executorProvider, this.networkProvider, workSchedulerFactory, this.cacheProvider, this.cacheProvider);

        SchedulerModule schedulerModule = new SchedulerModule(this.contextHolder, this.networkProvider, this.cacheProvider, workSchedulerFactory, this.executorProvider, this.cacheProvider);

        ConfigModule configModule = new ConfigModule(this.executorProvider, this.cacheProvider, workSchedulerFactory, this.cacheProvider);

        // Last step, because ViewModelFactory needs all three modules built above.
        this.sessionProvider = DoubleCheck.provider(new ViewModelFactory(executorModule, schedulerModule, configModule));
    }
}
