package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.opera.api.Callback;

import org.chromium.base.ObserverList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The pages saved for offline reading (the rows of the "reading" database): loads them off the
 * main thread, deletes them with their files, and tells its listeners what changed. Pages whose
 * saved file can't be read are kept in inaccessiblePageIds.
 */
public final class OfflinePageManager implements ItemEventSource {
    public final Context context;
    public final Dispatcher2 dispatcher;
    public final ReadingDatabaseHelper database;
    public final ObserverList<ItemEventSource.ItemListener> observers = new ObserverList<>();
    public final Set<Long> inaccessiblePageIds = new HashSet<>();
    public final OfflinePagesMigration migrationTracker = new OfflinePagesMigration();
    /** The saved pages' thumbnails (PNG files named by the url's hash); null when the folder can't be made. */
    public File directory;
    /** The running thumbnail saves and visit counts, one after another. */
    public final LinkedTaskQueue<Void> tasks = new LinkedTaskQueue<>();
    /** Reads the store's preferences again when a picked location must be applied (SwitchedCallback kind 0). */
    public final PreferenceSync preferenceSync;

    public OfflinePageManager(Context context, Dispatcher2 dispatcher) {
        this.context = context.getApplicationContext();
        this.dispatcher = dispatcher;
        this.database = new ReadingDatabaseHelper(this.context);
        this.preferenceSync = new PreferenceSync(() -> android.preference.PreferenceManager.getDefaultSharedPreferences(this.context));
        try {
            this.directory = ListViewUtil.getImagesFolder(this.context);
        } catch (IOException e) {
            this.directory = null;
        }
    }

    /** Whether the thumbnail cache can't be used: its folder could not be made. */
    public final boolean isDisabled() {
        return directory == null;
    }

    /** Reads every page on the background thread; the callback gets them on the main thread. */
    public final void load(final Callback<List<BrowsableItem>> callback) {
        dispatcher.background.schedule(() -> {
            final List<BrowsableItem> pages = readAll();
            final Set<Long> inaccessible = new HashSet<>();
            for (BrowsableItem page : pages) {
                if (!isReadable(page.getSubtitle())) {
                    inaccessible.add(page.getId());
                }
            }
            dispatcher.main.schedule(() -> {
                inaccessiblePageIds.clear();
                inaccessiblePageIds.addAll(inaccessible);
                callback.onResult2(pages);
            }, 0, TimeUnit.MILLISECONDS);
        }, 0, TimeUnit.MILLISECONDS);
    }

    /** Reads one page; the callback gets null when no page has that id any more. */
    public final void loadItem(final Callback<BrowsableItem> callback, final long id) {
        dispatcher.background.schedule(() -> {
            BrowsableItem found = null;
            for (BrowsableItem page : readAll()) {
                if (page.getId() == id) {
                    found = page;
                    break;
                }
            }
            final BrowsableItem result = found;
            dispatcher.main.schedule(() -> callback.onResult2(result), 0, TimeUnit.MILLISECONDS);
        }, 0, TimeUnit.MILLISECONDS);
    }

    /** Deletes the pages (and with deleteFiles their saved and image files), then tells the listeners. */
    public final void deleteItems(final Collection<Long> ids, final boolean deleteFiles) {
        if (ids.isEmpty()) {
            return;
        }
        final ArrayList<Long> deleted = new ArrayList<>(ids);
        dispatcher.background.schedule(() -> {
            if (deleteFiles) {
                for (Object path : database.getFilePaths(deleted, true)) {
                    deleteFile((String) path);
                }
            }
            database.deleteByIds(deleted);
            dispatcher.main.schedule(() -> {
                inaccessiblePageIds.removeAll(deleted);
                for (ItemEventSource.ItemListener listener : observers) {
                    listener.onItemsRemoved(deleted);
                }
            }, 0, TimeUnit.MILLISECONDS);
        }, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * Access to the page's saved file was granted (or taken away): the page leaves (or joins)
     * inaccessiblePageIds on the main thread and the listeners hear that it changed.
     */
    public final void setAccess(final long id, final boolean granted) {
        dispatcher.main.schedule(() -> {
            boolean changed = granted ? inaccessiblePageIds.remove(id) : inaccessiblePageIds.add(id);
            if (changed) {
                for (ItemEventSource.ItemListener listener : observers) {
                    listener.onItemChanged(id);
                }
            }
        }, 0, TimeUnit.MILLISECONDS);
    }

    /** An offline copy of originalUrl was opened: its page's visit count goes up by one. */
    public final void recordVisit(String originalUrl) {
        database.getWritableDatabase().execSQL(
                "UPDATE reading SET visit_count = visit_count + 1 WHERE url = ?", new Object[] {originalUrl});
    }

    public final List<BrowsableItem> readAll() {
        ArrayList<BrowsableItem> pages = new ArrayList<>();
        for (Object row : database.getAllReadings()) {
            pages.add((BrowsableItem) row);
        }
        return pages;
    }

    /** A page saved as a content document counts as readable; a plain file must exist and be readable. */
    public final boolean isReadable(String path) {
        if (path == null || path.isEmpty() || path.startsWith("content:")) {
            return true;
        }
        if (path.startsWith("file:")) {
            path = Uri.parse(path).getPath();
        }
        File file = new File(path);
        return file.canRead();
    }

    /**
     * Stores a saved page's row (ReadingSaver, on the background thread: an earlier row of the same
     * URL and its other files go first); on the main thread the listeners hear of the new id and
     * the callback, if any, gets it. A negative fileSize leaves the size unknown.
     */
    public final void store(String contentPath, String mimeType, String title, String url, long fileSize, final Callback<Long> callback) {
        final ReadingSaver saver = new ReadingSaver(this, url, contentPath, title, mimeType, fileSize);
        dispatcher.background.schedule(() -> {
            final Long id = (Long) saver.get();
            dispatcher.main.schedule(() -> {
                for (ItemEventSource.ItemListener listener : observers) {
                    listener.onItemAdded(id);
                }
                if (callback != null) {
                    callback.onResult2(id);
                }
            }, 0, TimeUnit.MILLISECONDS);
        }, 0, TimeUnit.MILLISECONDS);
    }

    public final void deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        if (path.startsWith("content:")) {
            try {
                DocumentsContract.deleteDocument(context.getContentResolver(), Uri.parse(path));
            } catch (Exception ignored) {
                // A document that is gone already or can't be deleted stays as it is.
            }
            return;
        }
        if (path.startsWith("file:")) {
            path = Uri.parse(path).getPath();
        }
        new File(path).delete();
    }
}
