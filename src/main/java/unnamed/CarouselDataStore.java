package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.opera.android.settings.SettingsManager;

/**
 * Where the content carousel's request comes from: the API info, bundle, product, language,
 * country and features its remote config is fetched with (null while none is known).
 */
public interface CarouselDataStore {
    LiveData<CacheKey4> getRequest(Context context, TaskExecutor executor, SettingsManager settings,
            LifecycleOwner owner);
}
