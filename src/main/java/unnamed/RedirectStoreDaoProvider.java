/*
 * Builds the Room database named redirect_store on the application context and returns its
 * redirect DAO; every create call builds a fresh database instance.
 */
package unnamed;

import android.content.Context;

import com.opera.android.redirect_store.RedirectStoreDatabase;
import androidx.room.Room;

public final class RedirectStoreDaoProvider extends ActivityWrapper {
    public final Context context;

    public RedirectStoreDaoProvider(Context context) {
        this.context = context;
    }


    @Override
    public final Object create() {
        RedirectStoreDatabase database = Room.databaseBuilder(context.getApplicationContext(), RedirectStoreDatabase.class, "redirect_store").build();
        return database.redirectDao();
    }
}
