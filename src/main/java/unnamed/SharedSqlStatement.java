package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One and only cached SQL statement that can be used by only one thread at the
 * time. If second thread needs to collide with first one, then new statement
 * will be compiled for that thread.
 */
public abstract class SharedSqlStatement {
    public final RoomDatabase helper;

    public volatile SupportSQLiteStatement cachedStatement;

    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public SharedSqlStatement(RoomDatabase helper) {
        this.helper = helper;
    }

    public abstract String createSql();

    /**
     * The caller that claims inUse gets the cached statement, which is compiled once if absent. A
     * concurrent caller gets a freshly compiled statement that is never cached.
     */
    public final SupportSQLiteStatement getStatement() {
        helper.assertNotMainThread();
        if (inUse.compareAndSet(false, true)) {
            if (cachedStatement == null) {
                String sql = createSql();
                cachedStatement = helper.compileStatement(sql);
            }
        }
        else {
            String sql = createSql();
            return helper.compileStatement(sql);
        }
        return cachedStatement;
    }

    /**
     * Only releasing the cached statement clears inUse. Without a matching release, every later
     * caller compiles its own statement.
     */
    public final void release(SupportSQLiteStatement statement) {
        if (statement == cachedStatement) {
            inUse.set(false);
        }
    }
}
