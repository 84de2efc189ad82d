// Stand-in for the content carousel's server-pushed request configuration (the API host and path, bundle,
// product, language, country and features its remote config is fetched with): no configuration server
// pushes one to this build, so no request is known and the live value stays null; the carousel then
// fetches nothing and is not shown.
package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.opera.android.settings.SettingsManager;

public final class CarouselRequestSource implements CarouselDataStore {
    @Override
    public LiveData<CacheKey4> getRequest(Context context, TaskExecutor executor, SettingsManager settings,
            LifecycleOwner owner) {
        return new MutableLiveData<>();
    }
}
