/*
 * Links wallpaper selection to settings and the theme. The current choice is the
 * "wallpaper_current" string setting, and wallpapers are listed and loaded through a
 * WallpaperRepository over a "wallpapers" folder in the data directory. Images are decoded by
 * WallpaperLoader against a WallpaperValidator over the same folder. currentLoader starts with a
 * zero-size loader for the theme wallpaper. onCreate registers the settings and theme listeners,
 * and onDestroy removes them along with this lifecycle observer, so the two calls must come in
 * pairs.
 */
package com.opera.android.wallpaper;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.BaseOperaActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.settings.SettingsManager;
import com.opera.android.theme.ThemeHost;
import com.opera.android.ui.UiBridge;
import com.opera.api.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import com.google.common.base.Optional;

import org.chromium.base.PathUtils;

import unnamed.CallbackRouter;
import unnamed.CategoryUtils;
import unnamed.HttpClientProvider;
import unnamed.IdMatcher;
import unnamed.IterableUtils;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LoadOptions;
import unnamed.Dispatcher2;
import unnamed.ObservableValue;
import unnamed.PreferenceListener;
import unnamed.PrefsHolder;
import unnamed.ResourceHelper;
import unnamed.SelectionTracker;
import unnamed.SwitchCallback4;
import unnamed.ThemeAttributes2;
import unnamed.TypedCallback;
import unnamed.UiHost;
import unnamed.WallpaperStyle;
import unnamed.WallpaperThemeListener;

public class WallpaperManager
  extends UiBridge
{
  public final WallpaperThemeListener themeListener = new WallpaperThemeListener(this);
  public final PreferenceListener settingsListener = new PreferenceListener(this, 4);
  public final Context context;
  public final HttpClientProvider httpClientProvider;
  public final SettingsManager settingsManager;
  public final ThemeHost.ThemeState themeNotifier;
  public final UiHost uiHost;
  public final PrefsHolder wallpaperPrefs;
  public final ResourceHelper resourceHelper;
  public final WallpaperRepository repository;
  public final WallpaperValidator storage;
  public final ObservableValue<WallpaperLoader> currentLoader;
  public final SelectionTracker selectionTracker;
  
  public WallpaperManager(BaseOperaActivity activity, Dispatcher2 taskExecutor, HttpClientProvider clientProvider, SettingsManager settingsManager, ThemeHost.ThemeState themeNotifier, UiHost uiHost)
  {
    context = activity;
    httpClientProvider = clientProvider;
    String dataDirectory = PathUtils.getDataDirectory();
    File directory = new File(dataDirectory, "wallpapers");
    this.settingsManager = settingsManager;
    this.themeNotifier = themeNotifier;
    this.uiHost = uiHost;
    GeneralPrefs prefs = GeneralPrefs.getInstance(activity);
    wallpaperPrefs = new PrefsHolder(prefs);
    resourceHelper = new ResourceHelper(activity);
    repository = new WallpaperRepository(activity, directory, taskExecutor, clientProvider, resourceHelper, wallpaperPrefs);
    storage = new WallpaperValidator(directory);
    LoadOptions options = new LoadOptions(false, 0, 0, false);
    WallpaperStyle style = WallpaperRepository.THEME_WALLPAPER.loadWallpaper(activity, options);
    CallbackRouter resultCallback = new CallbackRouter(3);
    // Constructing the loader starts its getResult, and its result goes to a CallbackRouter rather
    // than to any caller.
    WallpaperLoader loader = new WallpaperLoader(storage, style, resultCallback, options);
    currentLoader = new ObservableValue<>(loader);
    selectionTracker = SelectionTracker.INSTANCE;
  }
  
  public final void loadCurrentWallpaper(Callback<WallpaperLoader> callback)
  {
    String currentId = getCurrentWallpaperId();
    // The current wallpaper is loaded with mode 1, while selectWallpaper uses mode 0.
    loadWallpaper(1, new unnamed.CallbackDispatcher3(this, 12, callback), currentId);
  }
  
  public final String getCurrentWallpaperId()
  {
    return settingsManager.getStringPref("wallpaper_current");
  }
  
  // The current wallpaper first, then the first wallpaper of each following category.
  public final ArrayList getSuggestedWallpapers()
  {
    String currentId = getCurrentWallpaperId();
    List<WallpaperSource> sources = this.repository.wallpapers.get();
    ArrayList result = new ArrayList<>();
    Optional<WallpaperSource> current = IterableUtils.find(sources.iterator(), new IdMatcher(currentId, 2));
    if (current.isPresent()) {
      result.add(current.get());
    }
    int lastCategory = 0;
    for (WallpaperSource source : sources) {
      // Each source is compared with the one just before it in the list, whether or not that one
      // was added, and lastCategory starts at 0. Only type 2 sources other than the current one
      // can be added.
      if (!CategoryUtils.same(source.getPriority(), lastCategory) && !source.getId().equals(currentId) && source.getType() == 2) {
        result.add(source);
      }
      lastCategory = source.getPriority();
    }
    return result;
  }
  
  public final ArrayList getWallpapersByIds(Set ids)
  {
    HashMap byId = new HashMap<>();
    for (WallpaperSource source : repository.wallpapers.get()) {
      // If two sources share an id, the later one wins. Result order follows the set's iteration,
      // and unknown ids are skipped.
      byId.put(source.getId(), source);
    }
    ArrayList result = new ArrayList<>();
    for (String id : (Set<String>) ids) {
      if (byId.containsKey(id)) {
        result.add((WallpaperSource) byId.get(id));
      }
    }
    return result;
  }
  
  public final void loadWallpaper(int mode, Callback callback, String id)
  {
    // Every repository load passes through a SwitchCallback4 built with this manager before it
    // reaches the caller's callback.
    SwitchCallback4 wrappedCallback = new SwitchCallback4(this, 10, callback);
    this.repository.loadWallpaper(mode, wrappedCallback, id);
  }
  
  public final void loadPreview(WallpaperSource source, Callback<Result> callback)
  {
    if (source != null) {
      ResourceHelper helper = resourceHelper;
      // Previews take 90% of the screen, leaving out the bottom bar.
      int width = helper.resources.getDisplayMetrics().widthPixels * 90 / 100;
      // Integer math truncates. On a 1080x2400 screen with a 168-pixel bottom bar, width is 972
      // and height is 2232 * 90 / 100 = 2008.
      int height = (helper.resources.getDisplayMetrics().heightPixels
          - ThemeAttributes2.resolveDimension(helper.context, R.attr.bottomBarHeight, 0)) * 90 / 100;
      LoadOptions options = new LoadOptions(false, width, height, false);
      WallpaperStyle style = source.loadWallpaper(context, options);
      // The loader is not kept, so its result reaches the caller only through callback.
      new WallpaperLoader(storage, style, callback, options);
    } else {
      // A null source fails at once with a Failure carrying null.
      callback.onResult(new Result.Failure(null));
    }
  }
  
  public final void selectWallpaper(int reason, String id)
  {
    // The tracker's selected id is set before the repository load starts.
    SelectionTracker.selectedId = id;
    unnamed.WallpaperLoadCallback loadCallback = new unnamed.WallpaperLoadCallback(reason, this);
    this.repository.loadWallpaper(0, loadCallback, id);
    // Selecting the current id again reloads it through loadCurrentWallpaper instead of writing an
    // unchanged setting. Any other id is stored as the new current wallpaper.
    if (id.equals(getCurrentWallpaperId())) {
      loadCurrentWallpaper(new TypedCallback(4));
      return;
    }
    settingsManager.setStringSetting("wallpaper_current", id);
  }
  
  @Override
  public final void onDestroy(LifecycleOwner owner)
  {
    owner.getLifecycle().removeObserver(this);
    themeNotifier.removeListener(themeListener);
    settingsManager.removeListener(settingsListener);
  }
  
  @Override
  public final void onCreate(LifecycleOwner owner)
  {
    settingsManager.addListener(settingsListener);
    themeNotifier.addListener(themeListener);
  }
}
