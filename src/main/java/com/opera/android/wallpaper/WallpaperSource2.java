/*
 * Decides which wallpaper a preview shows and fetches it through the repository, either by a saved
 * id or by importing a content URI. WallpaperLoader2 uses the result, pending and loading fields
 * as a shared cache: the first request starts Source.load, and later requests wait in pending
 * until the callback stores a LoadResult. On either path, a null wallpaper becomes Failed through
 * loaded().
 */
package com.opera.android.wallpaper;

import android.content.ContentResolver;
import android.net.Uri;

import com.opera.api.Callback;

import java.util.ArrayList;

import unnamed.ChainedTask;
import unnamed.ImportTask;
import unnamed.TaskExecutor;
import unnamed.WallpaperImporter;
import unnamed.WallpaperStorage;

public final class WallpaperSource2
{
    public final WallpaperManager wallpaperManager;
    public final Source source;
    /**
     * Null until the first fetch finishes. WallpaperLoader2 reuses it only when it is Loaded.
     */
    public LoadResult result;
    /**
     * LoadRequests waiting for the fetch in progress. The list is emptied each time a fetch
     * completes.
     */
    public final ArrayList pending = new ArrayList<>();
    /**
     * True from the start of a fetch until its callback runs. While it is true, further requests
     * only queue.
     */
    public boolean loading;

    public interface Source
    {
        /** Loads the source's wallpaper: Loaded with it, or Failed when there is none. */
        void load(Callback<LoadResult> callback);
    }

    public WallpaperSource2(WallpaperManager wallpaperManager, ContentResolver contentResolver, String savedId, String contentUri)
    {
        this.wallpaperManager = wallpaperManager;

        // A saved id wins when both arguments are given. With neither, an IdSource with an empty
        // id is used.
        if (savedId != null) {
            this.source = new IdSource(savedId);
        } else if (contentUri != null) {
            this.source = new UriSource(Uri.parse(contentUri), contentResolver);
        } else {
            this.source = new IdSource("");
        }
    }

    /** A wallpaper found is Loaded, none is Failed. */
    public static LoadResult loaded(WallpaperSource wallpaper)
    {
        return wallpaper != null ? new LoadResult.Loaded(wallpaper) : new LoadResult.Failed();
    }

    public final class IdSource implements Source
    {
        public final String sourceId;

        public IdSource(String sourceId)
        {
            this.sourceId = sourceId;
        }

        @Override
        public final void load(Callback<LoadResult> callback)
        {
            // The repository's answer, including null, is mapped through loaded() before it
            // reaches the callback.
            wallpaperManager.repository.loadWallpaper(0, wallpaper -> callback.onResult(loaded(wallpaper)), this.sourceId);
        }
    }

    public final class UriSource implements Source
    {
        public final Uri uri;
        public final ContentResolver resolver;

        public UriSource(Uri uri, ContentResolver resolver)
        {
            this.uri = uri;
            this.resolver = resolver;
        }

        @Override
        public final void load(Callback<LoadResult> callback)
        {
            WallpaperRepository repository = wallpaperManager.repository;
            // Handed to the ImportTask. The imported wallpaper becomes Loaded, and null becomes
            // Failed.
            Callback<WallpaperSource> importCallback = wallpaper -> callback.onResult(loaded(wallpaper));
            WallpaperStorage storage = repository.localSource;
            WallpaperImporter importTask = new WallpaperImporter(storage, resolver, uri);
            TaskExecutor executor = storage.executor;
            // The import step goes to the executor's storage pool, with the ImportTask chained to
            // it on the main thread. buildAndRun starts the chain.
            ChainedTask.ChainBuilder builder = executor.submitMain(importTask);
            ImportTask backgroundTask = new ImportTask(storage, importCallback);
            builder.chainTo(executor.submitBackground(backgroundTask));
            builder.buildAndRun(null);
        }
    }
}
