/*
 * Runs one of two deferred tasks, chosen by the mode fixed in each constructor. Mode 1 opens a
 * live-score "view more" events page and reports the event to analytics. Mode 2 renames an entry
 * in the "reading" table of an offline page store. The meaning of payload and target depends on
 * mode, so run casts them to match.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.opera.android.live_score.LiveScoreController;

public final class DeferredAction2 implements Runnable {
    public final int mode;
    public final long uriId;
    public final Object payload;
    public final Object target;

    // Mode 0 (the social SDK's activity session logging, library internal) went with its constructor.
    public DeferredAction2(OfflinePageManager store, long id, String title) {
        this.mode = 2;
        this.target = store;
        this.uriId = id;
        this.payload = title;
    }

    public DeferredAction2(long id, LiveScoreController liveScoreController, UriSet uriSet) {
        this.mode = 1;
        this.payload = liveScoreController;
        this.target = uriSet;
        this.uriId = id;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any mode other than 1 falls into the default branch, which casts target to
        // OfflinePageManager; a mismatched mode would throw ClassCastException.
        switch (this.mode) {
            case 1:
                LiveScoreController liveScoreController = (LiveScoreController) this.payload;
                UriSet uriSet = (UriSet) this.target;
                // getClass here only forces a NullPointerException if the controller is null,
                // before the static call runs.
                liveScoreController.getClass();
                // The events URL is built from the set's primary URI and the stored id.
                LiveScoreController.openViewMore(EventsUrlBuilder.buildEventsUrl(uriSet.primaryUri, this.uriId));
                ActionType event = ActionType.VIEW_MORE_OPENED;
                liveScoreController.analytics.forward(event);
                return;
            default:
                OfflinePageManager store = (OfflinePageManager) this.target;
                long id = this.uriId;
                String title = (String) this.payload;
                SQLiteDatabase writableDatabase = store.database.getWritableDatabase();
                // The update runs in a transaction. endTransaction in the finally block commits
                // only when setTransactionSuccessful was reached, so an exception from update
                // rolls the change back.
                writableDatabase.beginTransaction();
                try {
                    // The id is bound to the "?" placeholder as text: id 42 updates only the row
                    // whose id is 42, and if no row matches, update changes nothing and raises no
                    // error.
                    String[] whereArgs = {String.valueOf(id)};
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("title", title);
                    writableDatabase.update("reading", contentValues, "id=?", whereArgs);
                    writableDatabase.setTransactionSuccessful();
                    return;
                } finally {
                    writableDatabase.endTransaction();
                }
        }
    }
}
