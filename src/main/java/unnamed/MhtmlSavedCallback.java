package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.opera.api.Callback;

import java.io.File;

/**
 * Hears the end of a tab's MHTML save started by OfflinePageSaver.createPageDocument: a written
 * document is recorded as an offline page (its id goes to the caller's callback), a failed one
 * gives the callback -1.
 */
public final class MhtmlSavedCallback implements Callback<Boolean> {
    public final OfflinePageSaver saver;
    public final Context context;
    public final String pageUrl;
    public final String pageTitle;
    public final Uri uri;
    public final Callback<Long> callback;

    public MhtmlSavedCallback(OfflinePageSaver saver, Context context, String pageUrl, String pageTitle, Uri uri, Callback<Long> callback) {
        this.saver = saver;
        this.context = context;
        this.pageUrl = pageUrl;
        this.pageTitle = pageTitle;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void onResult2(Boolean saved) {
        if (saved == null || !saved || !(saver.pageStore instanceof OfflinePageManager)) {
            if (callback != null) {
                callback.onResult2(-1L);
            }
            return;
        }
        ((OfflinePageManager) saver.pageStore).store(uri.toString(), "multipart/related", pageTitle, pageUrl, fileSize(), callback);
    }

    /** The written document's size in bytes, or -1 when it cannot be told. */
    private long fileSize() {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (Exception ignored) {
            // An unreadable size stays unknown.
        } finally {
            IoUtils.close(cursor);
        }
        return -1L;
    }
}
