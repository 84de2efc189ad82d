/*
 * Keeps page metadata per URL in memory and persists it in a private file. Construction asks the
 * store to load the file, and onLoaded copies the pairs it read into metaData. saveMetaData
 * serializes the newest 100 entries and passes the bytes to the store, whose save writes a
 * temporary file and renames it over the data file. Separately, uploadNext starts one
 * SearchEngineLoader at a time for the first queued upload.
 */
package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.browser.SearchEngineLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import android.util.Pair;

public final class WebPageMetaCache {

    public final Context appContext;
    /**
     * Maps each URL to its WebPageMeta in insertion order; that order decides which entries
     * survive the 100-entry limit when saving.
     */
    public final LinkedHashMap metaData = new LinkedHashMap();
    /**
     * Queued uploads; uploadNext loads the head entry but does not remove it.
     */
    public final ArrayList pendingUploads = new ArrayList();
    /**
     * Set by uploadNext; while it is true, uploadNext starts no further load.
     */
    public boolean loading;
    public final WebPageMetaCache.MetaDataStore store;

    public WebPageMetaCache(OperaApplication application, Dispatcher2 dispatcher) {
        this.appContext = application.getApplicationContext();
        this.store = new WebPageMetaCache.MetaDataStore(dispatcher);
        this.store.requestLoad();
    }

    public final void uploadNext() {
        ArrayList list = this.pendingUploads;
        // Requests still wanted come first; those their holders let go (uploaded) go last.
        ViewFinder.sort(list, (a, b) -> Boolean.compare(((PendingUpload) a).uploaded, ((PendingUpload) b).uploaded));
        // The list is reordered even on calls that start nothing.
        if(this.loading || list.isEmpty()) {
            return;
        }

        this.loading = true;
        PendingUpload pendingUpload = (PendingUpload)list.get(0);
        String url = pendingUpload.url;
        // The CallbackBinder ties the loader's answer to this cache and to this entry.
        new SearchEngineLoader(this.appContext, url, new CallbackBinder(this, pendingUpload));
    }

    public final void saveMetaData () {
        MetaDataStore store = this.store;
        store.ensureLoaded();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        try {
            DataOutputStream out = new DataOutputStream(bytes);
            Throwable cause = null;

            try {
                int index = 1;
                // File format: a leading int written as 1, then the entry count, then for each
                // entry its UTF key followed by the WebPageMeta's own encoding; load discards the
                // leading int.
                out.writeInt(index);
                LinkedHashMap map = this.metaData;
                // Only the last 100 entries are written.
                int maxSize = Math.min(map.size(), 100);
                // index stays 1 throughout, so the update step lowers skip by one per entry. With
                // 130 entries, maxSize is 100 and skip is 30, so the first 30 (oldest) entries are
                // passed over and the next 100 are written.
                int skip = map.size() - maxSize;
                out.writeInt(maxSize);

                for (Iterator i = map.entrySet().iterator(); i.hasNext(); skip = skip - index) {
                    Map.Entry entry = (Map.Entry) i.next();
                    if (skip > 0) {
                        continue;
                    }

                    index = 1;
                    out.writeUTF((String) entry.getKey());
                    ((WebPageMeta) entry.getValue()).write(out);
                }
            }
            catch(IOException e) {
                // On a write failure input stays null, and save returns at once on null, so the
                // file on disk is not replaced by a partial snapshot.
                cause = e;
            }
            finally {
                IoUtils.closeQuietly(out);
            }

            byte[] input = null;
            if (cause == null) {
                input = bytes.toByteArray();
            }

            store.requestSave(input);
        } catch(Throwable cause1) {
            // Anything thrown outside the inner try is rethrown as it is, not wrapped, through
            // rethrow.
            throw rethrow(cause1);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so a checked exception leaves without being declared
     * or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class PendingUpload {
        public final String url;
        public final MetaDataResult data;
        /**
         * uploadNext sorts entries with this flag set behind those without it.
         */
        public boolean uploaded;

        public PendingUpload(String url, MetaDataResult data) {
            this.url = url;
            this.data = data;
        }
    }

    public final class MetaDataStore extends AbstractLoader {

        public MetaDataStore(Dispatcher2 dispatcher) {
            super(dispatcher);
        }

        @Override
        public final Object load() throws IOException {
            Context context = WebPageMetaCache.this.appContext;
            ArrayList list = new ArrayList();
            DataInputStream stream = null;

            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(context.openFileInput("webpage_meta_data.dat")));
                stream = in;
                // The leading int is read and discarded; saveMetaData writes it as 1.
                in.readInt();
                int size = stream.readInt();

                // The count comes from the file with no bound, and entries are read in saved
                // order, oldest first.
                for (int i = 0; i < size; ++i) {
                    String url = stream.readUTF();
                    WebPageMeta meta = WebPageMeta.read(stream);
                    list.add(new Pair(url, meta));
                }
            } catch (Throwable e) {

            }

            // Any failure, including a missing file, is swallowed and the pairs read before it are
            // returned: a truncated file yields its readable prefix, and no file yields an empty
            // list.
            IoUtils.closeQuietly(stream);

            return list;
        }

        @Override
        public final void save(Object object) throws IOException {
            byte[] data = (byte[]) object;
            if (data == null) {
                return;
            }

            Context context = WebPageMetaCache.this.appContext;
            OutputStream stream = null;
            String temp = "webpage_meta_data.dat.tmp";

            try {
                // Mode 0 is Context.MODE_PRIVATE, which truncates the temporary file if it already
                // exists.
                FileOutputStream out = context.openFileOutput(temp, 0);
                stream = new DataOutputStream(new BufferedOutputStream(out));
                stream.write(data);
                // Closed and nulled before the rename so the data is flushed and the finally block
                // does not close the stream again.
                stream.close();
                stream = null;
                File tmpFile = context.getFileStreamPath(temp);
                File dataFile = context.getFileStreamPath("webpage_meta_data.dat");
                // When the rename fails, the temporary file is removed and the previous data file
                // stays.
                if (!tmpFile.renameTo(dataFile)) {
                    tmpFile.delete();
                }
            } catch (FileNotFoundException e) {
                // The previous file is left untouched.
            } catch (IOException e) {
                // Other write errors delete the partial temporary file and leave the data file
                // untouched.
                context.getFileStreamPath(temp).delete();
            } finally {
                IoUtils.closeQuietly(stream);
            }

        }

        @Override
        public final void onLoaded(Object meta) {
            // Pairs go into metaData in file order; a URL already in the map keeps its position
            // and takes the loaded value.
            List list = (List) meta;
            if (list == null) {
                return;
            } else {
                Iterator i = list.iterator();

                while (i.hasNext()) {
                    Pair pair = (Pair) i.next();
                    WebPageMetaCache.this.metaData.put(pair.first, pair.second);
                }

            }
        }
    }
}
