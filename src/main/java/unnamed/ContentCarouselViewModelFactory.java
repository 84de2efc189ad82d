/*
 * ViewModel factory that builds only ContentCarouselViewModel, wiring it from the injected
 * executor, activity, settings, data store, news source and event sink. Each request creates a new
 * CarouselDataSource, and its lazily built LiveData is shared by the refresh controller and the
 * view model. Any other ViewModel class, and every Fragment request, yields null.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.opera.android.BrowserActivity;
import com.opera.android.content_carousel.ContentCarouselViewModel;
import com.opera.android.settings.SettingsManager;

import java.io.File;

import org.chromium.base.PathUtils;

public final class ContentCarouselViewModelFactory implements FragmentFactoryBase {
  public final TaskExecutor profile;

  public final LifecycleOwner activity;

  public final Context context;

  public final SettingsManager settingsManager;

  public final CarouselDataStore dataStore;

  public final NewsDataSource syncSettings;

  public final BrowserEventSink lifecycleOwner;

  /**
   * Parameter names differ from the fields they fill: appSettings becomes profile and badgeCounter
   * becomes lifecycleOwner, while the same BrowserActivity type is passed as both the lifecycle
   * owner and the context.
   */
  public ContentCarouselViewModelFactory(TaskExecutor appSettings, BrowserActivity lifecycleOwner,
      BrowserActivity context, SettingsManager settingsManager, CarouselDataStore dataStore, NewsDataSource syncSettings,
      BrowserEventSink badgeCounter) {
    this.profile = appSettings;
    this.activity = lifecycleOwner;
    this.context = context;
    this.settingsManager = settingsManager;
    this.dataStore = dataStore;
    this.syncSettings = syncSettings;
    this.lifecycleOwner = badgeCounter;
  }

  @Override
  public final ViewModel create(Class<? extends ViewModel> cls) {
    if (ObjectUtils.areEqual(cls, ContentCarouselViewModel.class)) {
      LiveData liveData = (LiveData) new CarouselDataSource(this.context,
          this.profile, this.dataStore, this.settingsManager,
          this.activity).lazyLiveData.getValue();
      // The refresh controller combines a remote config fetcher, an event store kept in a
      // "content_carousel" folder under the app data directory, the shared LiveData, a region
      // provider built from settings and the news source, and a lazily created prefs supplier.
      return new ContentCarouselViewModel(this.activity,
          new CarouselRefreshController(new RemoteConfigFetcher(
              this.profile,
              new SynchronizedLazy<>(CarouselLazyInitializer.INSTANCE),
              CarouselCallbacks.INSTANCE), new PersistentEventStore(
              this.profile, new File(PathUtils.getDataDirectory(),
                  "content_carousel"), CarouselCallbacks.INSTANCE), liveData, CarouselCallbacks.INSTANCE,
              new CarouselRegionProvider(this.settingsManager,
                  this.syncSettings), new SynchronizedLazy<>(
              new PrefsSupplierLambda(this))), new DefaultNavigator(),
          this.settingsManager, liveData, this.lifecycleOwner);
    }
    return null;
  }

  @Override
  public final Fragment createFragment(Class<? extends Fragment> param1Class) {
    return null;
  }
}
