package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.opera.android.wallpaper.WallpaperSource;
import com.opera.android.utilities.MainThread;

import com.opera.api.Callback;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wallpapers the user picked from their own images: each is an image file in directory with a
 * metadata file "<id>.json" beside it (see WallpaperImporter). items is the list read from disk;
 * it is read on the executor's background thread and published on the main thread.
 */
public final class WallpaperStorage implements WallpaperProvider {
    public final File directory;
    public final TaskExecutor executor;
    public final TaskExecutor scheduler;
    public final LruCache2<List<WallpaperSource>> items = new LruCache2<>(new ArrayList<>());
    public final ArrayList<Runnable> pending = new ArrayList<>();
    public boolean loaded;
    public boolean loading;

    public WallpaperStorage(File cacheDir, TaskExecutor dispatcher) {
        this.directory = new File(cacheDir, "wallpapers");
        this.executor = dispatcher;
        this.scheduler = dispatcher;
    }

    public final File metadataFile(String id) {
        return new File(directory, id + ".json");
    }

    public final File getEntryFile(String id) {
        return metadataFile(id);
    }

    /** Runs the task on the executor's background thread. */
    public final void enqueue(Runnable task) {
        executor.postOnMain(task).buildAndRun(null);
    }

    /** Runs the task once the list is read, reading it first when that has not started. */
    public final void runWhenReady(Runnable task) {
        if (loaded) {
            task.run();
            return;
        }
        pending.add(task);
        refresh();
    }

    /** Reads the list from disk again; waiting tasks run when it is published. */
    public final void refresh() {
        if (loading) {
            return;
        }
        loading = true;
        enqueue(() -> {
            List<WallpaperSource> read = readEntries();
            MainThread.post(() -> publish(read));
        });
    }

    private void publish(List<WallpaperSource> read) {
        loading = false;
        loaded = true;
        items.set(read);
        ArrayList<Runnable> tasks = new ArrayList<>(pending);
        pending.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    private List<WallpaperSource> readEntries() {
        ArrayList<WallpaperSource> read = new ArrayList<>();
        File[] files = directory.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            return read;
        }
        for (File file : files) {
            try {
                Entry entry = Entry.fromJson(new String(FileUtils.readBytes(file), StandardCharsets.UTF_8));
                if (new File(directory, entry.fileName).exists()) {
                    read.add(new FileWallpaper(entry));
                }
            } catch (IOException | JSONException e) {
                // An unreadable entry is left out of the list.
            }
        }
        return read;
    }

    @Override
    public final WallpaperSource loadWallpaper(String id) {
        for (WallpaperSource item : items.get()) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public final WallpaperSource findWallpaper(String data) {
        try {
            return new FileWallpaper(Entry.fromJson(data));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public final void requestWallpaper(String id, Callback<WallpaperSource> callback) {
        runWhenReady(() -> callback.onResult2(loadWallpaper(id)));
    }

    /** A stored wallpaper: its id, the name of its image file and its main colour. */
    public static final class Entry {
        public final String id;
        public final String fileName;
        public final int color;

        public Entry(String id, String fileName, int color) {
            this.id = id;
            this.fileName = fileName;
            this.color = color;
        }

        public static Entry fromJson(String json) throws JSONException {
            JSONObject object = new JSONObject(json);
            return new Entry(object.getString("id"), object.getString("file"), object.getInt("color"));
        }

        @Override
        public final String toString() {
            try {
                return new JSONObject().put("id", id).put("file", fileName).put("color", color).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A user image as a wallpaper: the image over its own main colour. */
    public final class FileWallpaper implements WallpaperSource {
        public final Entry entry;

        public FileWallpaper(Entry entry) {
            this.entry = entry;
        }

        @Override
        public final WallpaperStyle loadWallpaper(Context context, LoadOptions options) {
            int color = entry.color;
            double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
            // The path is relative to the wallpapers' own directory, where WallpaperLoader reads a file path from.
            return new WallpaperStyle(this, new File(directory.getName(), entry.fileName).getPath(), color, color, luminance < 0.5);
        }

        @Override
        public final String getId() {
            return entry.id;
        }

        /** An image, like the network's image wallpapers. */
        @Override
        public final int getType() {
            return 2;
        }

        /** The user's own images: category 1, "local_dir" (My photos). */
        @Override
        public final int getPriority() {
            return 1;
        }

        @Override
        public final String toString() {
            return entry.toString();
        }
    }
}
