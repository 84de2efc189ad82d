/*
 * Builds the Room database named suggested_sites with five callbacks from SuggestedSitesDatabase,
 * and returns its DAO rather than the database itself.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.opera.android.suggested_sites.SuggestedSitesDatabase;

public final class SuggestedSitesDatabaseLoader extends ActivityWrapper {
   public final Context context;

   public SuggestedSitesDatabaseLoader(Context context) {
      this.context = context;
   }

   @Override
   public final Object create() {
      // The application context is used so the database holds no reference to the possibly
      // shorter-lived context passed in.
      Context applicationContext = this.context.getApplicationContext();
      RoomDatabase.Builder builder = Room.databaseBuilder(applicationContext, SuggestedSitesDatabase.class, "suggested_sites");
      // Callbacks are added in this fixed order, and each create call builds a new database
      // object.
      builder.addCallback(SuggestedSitesDatabase.firstCallback);
      builder.addCallback(SuggestedSitesDatabase.secondCallback);
      builder.addCallback(SuggestedSitesDatabase.thirdCallback);
      builder.addCallback(SuggestedSitesDatabase.fourthCallback);
      builder.addCallback(SuggestedSitesDatabase.fifthCallback);
      SuggestedSitesDatabase database = (SuggestedSitesDatabase) builder.build();
      return database.dao();
   }
}
