package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.opera.android.bubbleview.BubbleView;

/**
 * Kind 0 shows a bubble view; every other kind writes a reading row's content path.
 */
public final class DeferredAction5 implements Runnable {

    public final int kind;
    public final Object target;
    public final long readingId;
    public final Object payload;

    /**
     * For kind 0, readingId is not a row id; it is passed straight to animateShow.
     */
    public DeferredAction5(long readingId, Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.readingId = readingId;
        this.payload = payload;
    }


    @Override
    public final void run() {
        int none;
        switch (kind) {
            default:
                OfflinePageManager imageCache = (OfflinePageManager) this.target;
                long readingId = this.readingId;
                String contentPath = (String) this.payload;
                SQLiteDatabase writableDatabase = imageCache.database.getWritableDatabase();
                // setTransactionSuccessful runs before the return, so the finally block commits.
                // If update throws, endTransaction rolls back.
                writableDatabase.beginTransaction();
                try {
                    String[] strArr = {Long.toString(readingId)};
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("content_path", contentPath);
                    // The id is bound as an argument. If no row matches, nothing is updated and no
                    // error is raised.
                    writableDatabase.update("reading", contentValues, "id=?", strArr);
                    writableDatabase.setTransactionSuccessful();
                    return;
                } finally {
                    writableDatabase.endTransaction();
                }
            case 0:
                BubbleView bubbleView = (BubbleView) this.target;
                Runnable doOnDismiss = (Runnable) this.payload;
                none = BubbleView.NONE;
                bubbleView.animateShow(doOnDismiss, this.readingId);
                return;
        }
    }
}
