/*
 * A Mapper whose work depends on mode, and whose input argument is ignored in both branches. Mode
 * 0 refreshes an item list manager from three getItems queries. Any other mode decodes a bitmap
 * from a disk cache entry's file and tags it with the payload key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.opera.android.utilities.BitmapDiskCache;

import java.io.File;
import java.util.List;

public final class CacheLoadFunction implements Mapper {

    public final int mode;
    public final Object target;
    public final Object payload;

    public CacheLoadFunction(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object arg) {
        BitmapDiskCache.LoadedBitmap loaded = null;
        switch (this.mode) {
            case 0:

                ItemListManager manager = (ItemListManager) this.target;
                List list = (List) this.payload;
                Void unusedInput = (Void) arg;
                // A null payload is replaced with the same getItems(true, false, false) query that
                // supplies updateItems' second argument.
                if (list == null) {
                    list = manager.getItems(true, false, false);
                }
                List items = manager.getItems(true, true, false);
                manager.updateItems(items, manager.getItems(true, false, false), list);
                return null;
            default:

                BitmapDiskCache.Entry entry = (BitmapDiskCache.Entry) this.target;
                String key = (String) this.payload;
                Void unusedArg = (Void) arg;
                File file = entry.getFile();
                // Returns null when the file is missing or BitmapFactory cannot decode it.
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    if (bitmap != null) {
                        loaded = new BitmapDiskCache.LoadedBitmap(key, bitmap);
                    }
                }
                return loaded;
        }
    }
}
