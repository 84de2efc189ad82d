package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.opera.android.settings.SettingsManager;

/**
 * The content carousel's request as live data, asked of the data store the first time it is
 * read (lazyLiveData), with the context, executor, settings and lifecycle it is made for.
 */
public final class CarouselDataSource {
    public final Context context;
    public final TaskExecutor executor;
    public final CarouselDataStore dataStore;
    public final SettingsManager settings;
    public final LifecycleOwner owner;
    public final SynchronizedLazy<LiveData<CacheKey4>> lazyLiveData;

    public CarouselDataSource(Context context, TaskExecutor executor, CarouselDataStore dataStore,
            SettingsManager settings, LifecycleOwner owner) {
        this.context = context;
        this.executor = executor;
        this.dataStore = dataStore;
        this.settings = settings;
        this.owner = owner;
        this.lazyLiveData = new SynchronizedLazy<>(
                () -> dataStore.getRequest(context, executor, settings, owner));
    }
}
