package unnamed;

import android.content.Context;

import com.opera.android.feed.ofeed.OfeedDatabase;
import androidx.room.Room;

public final class OfeedDatabaseLoader extends ActivityWrapper {

    public final Context context;

    public OfeedDatabaseLoader(Context context) {
        this.context = context;
    }

    @Override
    public final Object create() {
        // Builds the "ofeed" database on each call and returns its article DAO. It uses the
        // application context, not the caller's.
        return Room.databaseBuilder(context.getApplicationContext().getApplicationContext(), OfeedDatabase.class, "ofeed").build().getArticleDao();
    }
}
