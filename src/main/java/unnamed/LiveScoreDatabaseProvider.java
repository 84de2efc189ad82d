/*
 * Builds the Room database named live_score and returns its event DAO.
 */
package unnamed;

import android.content.Context;
import androidx.room.RoomDatabase;

import com.opera.android.OperaApplication;
import com.opera.android.live_score.data.db.LiveScoreDatabase;
import androidx.room.Room;

public final class LiveScoreDatabaseProvider extends ActivityWrapper  {
    public final Context context;

    public LiveScoreDatabaseProvider(OperaApplication context) {
        this.context = context;
    }

    @Override
    public final Object create() {
        // The application context is passed, so the database never holds the given context itself.
        RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), LiveScoreDatabase.class, "live_score");
        // These migrations upgrade the schema step by step from version 1 to version 4; without
        // them, Room cannot open an older database.
        builder.addMigrations(LiveScoreDatabase.migration1To2, LiveScoreDatabase.migration2To3, LiveScoreDatabase.migration3To4);
        // Each call to create builds a new database instance.
        LiveScoreDatabase db = (LiveScoreDatabase) builder.build();
        return db.eventDao();
    }
}
