/*
 * Combines the theme wallpaper, locally stored wallpapers and network wallpapers into one sorted
 * list, and resolves wallpaper ids to their sources. loadWallpaper routes an id by its prefix,
 * tries the source's current list, then the last-used wallpaper saved in GeneralPrefs, then an
 * asynchronous request. Listeners on both sources' item caches call rebuildList, which republishes
 * the wallpapers cache. runWhenReady hands one wrapper to both sources.
 */
package com.opera.android.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.opera.android.BaseOperaActivity;
import com.opera.android.GeneralPrefs;
import com.opera.api.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ChainedTask;
import unnamed.SystemUtils;
import unnamed.Dispatcher2;
import unnamed.ForwardingCallback2;
import unnamed.HttpClientProvider;
import unnamed.LruCache2;
import unnamed.PdfRendererProvider;
import unnamed.PrefsHolder;
import unnamed.ReadyTask;
import unnamed.RemoveWallpaperTask;
import unnamed.ResourceHelper;
import unnamed.TaskExecutor;
import unnamed.TypedComparator;
import unnamed.WallpaperEntryBuilder;
import unnamed.WallpaperProvider;
import unnamed.WallpaperStorage;

public final class WallpaperRepository {

    /**
     * One shared instance. It is added to every rebuilt list and returned directly for the id
     * "THEME_WALLPAPER".
     */
    public static final ThemeWallpaper THEME_WALLPAPER = new ThemeWallpaper();

    public final Context context;
    public final String androidId;
    public final NetworkWallpaperSource networkSource;
    public final WallpaperStorage localSource;
    public final LruCache2<List<WallpaperSource>> wallpapers = new LruCache2<>(new ArrayList<>());
    public final TaskExecutor scheduler;

    public WallpaperRepository(BaseOperaActivity activity, File cacheDir, Dispatcher2 dispatcher,
            HttpClientProvider httpClientProvider, ResourceHelper displayContext, PrefsHolder unlockPrefs) {
        context = activity;

        @SuppressLint("HardwareIds")
        String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
        // A missing Android id becomes an empty string before it reaches WallpaperEntryBuilder.
        this.androidId = androidId != null ? androidId : "";
        this.scheduler = dispatcher;

        localSource = new WallpaperStorage(cacheDir, dispatcher);
        // The network source shares cacheDir and the dispatcher with the local source.
        networkSource = new NetworkWallpaperSource(cacheDir, dispatcher, httpClientProvider, SystemUtils.createProvider(activity),
                new PdfRendererProvider(activity, 1), displayContext, unlockPrefs);

        // Either source's list changing rebuilds the combined list.
        localSource.items.addListener(items -> rebuildList());
        networkSource.items.addListener(items -> rebuildList());
    }

    /*
     * Removes every locally stored wallpaper except the one with the given id.
     */
    public void removeOthers(String notThis) {
        WallpaperStorage storage = localSource;
        for (WallpaperSource item : storage.items.get()) {
            if (!notThis.equals(item.getId())) {
                String id = item.getId();
                // Each removal is its own task, chained to a background refresh of the storage.
                RemoveWallpaperTask removeTask = new RemoveWallpaperTask(storage, 1, id);
                TaskExecutor executor = storage.scheduler;
                ChainedTask.ChainBuilder task = executor.submit(removeTask);
                task.chainTo(executor.submitBackground(unused -> {
                    storage.refresh();
                    return null;
                }));
                task.buildAndRun(null);
            }
        }
    }

    public void loadWallpaper(int loadOptions, Callback<WallpaperSource> callback, String wallpaperId) {
        // The theme wallpaper is returned without being saved as last used.
        if (wallpaperId.equals("THEME_WALLPAPER")) {
            callback.onResult(THEME_WALLPAPER);
            return;
        }

        // The id prefix tells which source owns the wallpaper
        WallpaperProvider provider = localSource;
        // For example, "FILE_abc" goes to the local source, "NETWORK_x" to the network source, and
        // "foo" gets a null result.
        if (!wallpaperId.startsWith("FILE_")) {
            provider = networkSource;
            if (!wallpaperId.startsWith("NETWORK_")) {
                provider = null;
            }
        }

        if (provider == null) {
            callback.onResult(null);
            return;
        }

        WallpaperSource source = provider.loadWallpaper(wallpaperId);
        if (source != null) {
            // Bit 0 of loadOptions asks to remember the wallpaper as last used.
            if ((loadOptions & 1) != 0) {
                saveLastUsed(source);
            }
            callback.onResult(source);
        } else {
            if ((loadOptions & 1) != 0) {
                GeneralPrefs prefs = GeneralPrefs.getInstance(context);
                String lastId = prefs.prefs.getString("wallpaper.item_data.id", null);
                String lastWallpaper = GeneralPrefs.getInstance(context).prefs.getString("wallpaper.item_data.content", null);
                // When the requested id is the saved one, the wallpaper is rebuilt from its saved
                // JSON without waiting for the source's list.
                if (wallpaperId.equals(lastId) && lastWallpaper != null) {
                    source = provider.findWallpaper(lastWallpaper);
                }

                if (source != null) {
                    callback.onResult(source);
                    return;
                }
            }

            // The last resort is an asynchronous request; ForwardingCallback2 receives
            // loadOptions, the repository and the caller's callback.
            provider.requestWallpaper(wallpaperId, new ForwardingCallback2(loadOptions, 1, this, callback));
        }
    }

    public void runWhenReady(Runnable runnable) {
        // The same wrapper object is given to both the local and the network source.
        Runnable wrapper = new ReadyTask(2, runnable);
        localSource.runWhenReady(wrapper);
        networkSource.requestItems(wrapper);
    }

    /*
     * Updates the wallpapers list to contain entries from both local and network source's items lists.
     */
    public void rebuildList() {
        // A new builder per rebuild, created with androidId; the theme wallpaper is always added
        // first.
        WallpaperEntryBuilder builder = new WallpaperEntryBuilder(androidId);
        builder.addWallpaper(THEME_WALLPAPER);

        for (WallpaperSource item : localSource.items.get()) {
            builder.addWallpaper(item);
        }

        for (WallpaperSource item : networkSource.items.get()) {
            builder.addWallpaper(item);
        }

        ArrayList<WallpaperEntryBuilder.WallpaperEntry> items = builder.items;
        // The entries are sorted before their wallpapers are unwrapped, and the whole list is then
        // replaced at once.
        Collections.sort(items, new TypedComparator(3));
        ArrayList<WallpaperSource> wallpapers = new ArrayList<>();
        for (WallpaperEntryBuilder.WallpaperEntry item : items) {
            wallpapers.add(item.wallpaper);
        }

        this.wallpapers.set(wallpapers);
    }

    /*
     * Saves metadata of a wallpaper which can later be re-queried.
     */
    public void saveLastUsed(WallpaperSource wallpaper) {
        GeneralPrefs.Editor editor = GeneralPrefs.getInstance(context).edit();
        editor.editor.putString("wallpaper.item_data.id", wallpaper.getId());
        // toString gives the content that findWallpaper later parses; for network items, this is
        // the entry JSON.
        editor.editor.putString("wallpaper.item_data.content", wallpaper.toString());
        editor.apply();
    }
}
