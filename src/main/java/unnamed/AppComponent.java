/*
 * Declares five getters for shared objects: a Context plus Tracker2, Logger2, AppConfig and
 * TaskExecutor instances.
 */
package unnamed;

import android.content.Context;

public interface AppComponent {

    Tracker2 getDatabase();

    Context getContext();

    Logger2 getScheduler();

    AppConfig getSettings();

    TaskExecutor getExecutor();
}
