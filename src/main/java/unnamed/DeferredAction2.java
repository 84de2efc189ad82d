package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.opera.android.live_score.LiveScoreController;

/**
 * One Runnable for three actions, selected by mode. 0 tracks the session, 1 opens live-score "view
 * more", and 2 renames a reading-list entry.
 */
public final class DeferredAction2 implements Runnable {
    public final int mode;
    public final long uriId;
    public final Object payload;
    public final Object target;

    /**
     * Mode 0. Here uriId holds the event time in milliseconds.
     */
    public DeferredAction2(long uriId, Context context, String sourceName) {
        this.mode = 0;
        this.uriId = uriId;
        this.payload = sourceName;
        this.target = context;
    }

    public DeferredAction2(ReadingListStore store, long id, String title) {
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
        switch (this.mode) {
            case 0: {
                long time = this.uriId;
                String sourceName = (String) this.payload;
                Context context = (Context) this.target;
                SessionRecord session = LifecycleTracker.currentSession;
                Long lastEventTime;
                if (session == null) {
                    lastEventTime = null;
                } else {
                    lastEventTime = session.lastEventTime;
                }
                // With no current session, one starts at this event and is logged.
                if (LifecycleTracker.currentSession == null) {
                    LifecycleTracker.currentSession = new SessionRecord(time, null);
                    SessionReporter reporter = SessionReporter.INSTANCE;
                    SessionReporter.logSessionStart(sourceName, LifecycleTracker.sourceInfo, context);
                } else if (lastEventTime != null) {
                    // Example: last event 50000, now 130000, so elapsed is 80000. That is more
                    // than 60000 with the default timeout, so a new session starts.
                    long elapsed = time - lastEventTime;
                    LifecycleTracker.companion.getClass();
                    AppSettingsCache settingsCache = AppSettingsCache.INSTANCE;
                    AppSettings settings = AppSettingsCache.getSettings(AppContext.getApplicationId());
                    // Past the session timeout (seconds, default 60) a new session starts.
                    if (elapsed > (settings == null ? 60 : settings.sessionTimeoutSeconds) * 1000) {
                        SessionReporter sessionReporter = SessionReporter.INSTANCE;
                        SessionReporter.logSessionEnd(sourceName, LifecycleTracker.currentSession, LifecycleTracker.sourceInfo);
                        SessionReporter.logSessionStart(sourceName, LifecycleTracker.sourceInfo, context);
                        LifecycleTracker.currentSession = new SessionRecord(time, null);
                    } else if (elapsed > 1000L) {
                        SessionRecord current = LifecycleTracker.currentSession;
                        if (current != null) {
                            current.interruptionCount++;
                        }
                    }
                }
                // Every event, including the first, updates lastEventTime and then persists the
                // session.
                SessionRecord updated = LifecycleTracker.currentSession;
                if (updated != null) {
                    updated.lastEventTime = time;
                }
                SessionRecord toSave = LifecycleTracker.currentSession;
                if (toSave != null) {
                    toSave.save();
                }
                return;
            }
            case 1:
                LiveScoreController liveScoreController = (LiveScoreController) this.payload;
                UriSet uriSet = (UriSet) this.target;
                liveScoreController.getClass();
                // The events URL is built from the primary URI and the id.
                LiveScoreController.openViewMore(EventsUrlBuilder.buildEventsUrl(uriSet.primaryUri, this.uriId));
                ActionType event = ActionType.VIEW_MORE_OPENED;
                liveScoreController.analytics.forward(event);
                return;
            // Mode 2. endTransaction in finally commits only if setTransactionSuccessful was
            // reached and rolls back on an exception. Matching no row is not an error.
            default:
                ReadingListStore store = (ReadingListStore) this.target;
                long id = this.uriId;
                String title = (String) this.payload;
                SQLiteDatabase writableDatabase = store.dbHelper.getWritableDatabase();
                writableDatabase.beginTransaction();
                try {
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
