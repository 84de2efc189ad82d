/*
 * Holds a SQL string and an optional argument array for androidx.sqlite, and binds each argument
 * according to its runtime class when bindTo is called. Binding walks the array once, binding
 * element i to parameter i+1.
 */
package unnamed;

/**
 * SQL text with optional positional arguments. getSql returns the SQL, getArgCount the argument
 * count, and bindTo binds the arguments.
 */
public final class SqlStatement
        implements androidx.sqlite.db.SupportSQLiteQuery {
    private final Object[] args;
    private final String sql;

    public SqlStatement(String sql) {
        this(sql, null);
    }

    public SqlStatement(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    /**
     * Types are checked in a fixed order, and a null argument binds SQL NULL.
     */
    private static void bindArg(androidx.sqlite.db.SupportSQLiteProgram v, int pos, Object arg) {
        if (arg == null) {
            v.bindNull(pos);
        } else if (arg instanceof byte[]) {
            v.bindBlob(pos, (byte[]) arg);
        } else if (arg instanceof Float) {
            // Float is widened to double, so 1.1f binds as 1.100000023841858.
            v.bindDouble(pos, ((Float) arg).doubleValue());
        } else if (arg instanceof Double) {
            v.bindDouble(pos, ((Double) arg).doubleValue());
        } else if (arg instanceof Long) {
            v.bindLong(pos, ((Long) arg).longValue());
        } else if (arg instanceof Integer) {
            // Integer, Short and Byte are all widened to long before binding.
            v.bindLong(pos, ((Integer) arg).intValue());
        } else if (arg instanceof Short) {
            v.bindLong(pos, ((Short) arg).shortValue());
        } else if (arg instanceof Byte) {
            v.bindLong(pos, ((Byte) arg).byteValue());
        } else if (arg instanceof String) {
            v.bindString(pos, (String) arg);
        } else {
            if (arg instanceof Boolean) {
                // Boolean is stored as an integer, true as 1 and false as 0.
                v.bindLong(pos, ((Boolean) arg).booleanValue() ? 1L : 0L);
            } else {
                // Any other type, such as Character, throws, naming the value and its 1-based
                // index.
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + pos
                        + " Supported types: null, byte[], float, double, long, int, short, byte, string");
            }
        }
    }

    public static void bindArgs(androidx.sqlite.db.SupportSQLiteProgram v, Object[] args) {
        // A null array binds nothing, which matches getArgCount returning 0.
        if (args == null) {
            return;
        }

        int length = args.length;
        for (int i = 0; i < length; ++i) {
            Object arg = args[i];
            // SQLite parameters are 1-based, so args[0] binds to position 1.
            bindArg(v, i + 1, arg);
        }
    }

    @Override
    public int getArgCount() {
        Object[] currentArgs = this.args;
        int count;
        if (currentArgs == null) {
            count = 0;
        } else {
            count = currentArgs.length;
        }

        return count;
    }

    @Override
    public String getSql() {
        return this.sql;
    }

    @Override
    public void bindTo(androidx.sqlite.db.SupportSQLiteProgram program) {
        bindArgs(program, this.args);
    }
}
