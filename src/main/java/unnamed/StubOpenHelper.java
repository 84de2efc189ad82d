/*
 * SupportSQLiteOpenHelper whose operations all end in a throw. copyFromFile raises
 * IllegalStateException, and the others execute throw null, which raises NullPointerException. The
 * two database getters hold the object's lock and call ensureOpened only while initialized is
 * false.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class StubOpenHelper implements androidx.sqlite.db.SupportSQLiteOpenHelper {

    public DatabaseConfig delegate;
    public boolean initialized;

    public final void copyFromFile(File file) throws IOException {
        throw new IllegalStateException("copyFromAssetPath and copyFromFile == null!");
    }

    public final void ensureOpened() {
        getDatabaseName();
        throw null;
    }

    @Override
    public synchronized void close() {
        throw null;
    }

    @Override
    public String getDatabaseName() {
        throw null;
    }

    @Override
    public synchronized androidx.sqlite.db.SupportSQLiteDatabase getReadableDatabase() {
        if (!this.initialized) {
            this.ensureOpened();
            // initialized is set only after ensureOpened returns, so if it throws the flag stays
            // false and the next getter call runs it again.
            this.initialized = true;
        }
        throw null;
    }

    @Override
    public synchronized androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase() {
        if (!this.initialized) {
            this.ensureOpened();
            this.initialized = true;
        }
        throw null;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }
}
