package unnamed;

import android.content.SharedPreferences;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Small shared helpers: starting iterations over listener lists, building a chain's task, string
 * building, preference removal, and the names of a few int-valued enums (value n is the constant
 * of ordinal n - 1).
 */
public final class Iterators {
    /** Feedback reasons, by int value 1..: the news server's reason names. */
    private static final String[] REASONS = {
        "show_less", "show_more", "like", "dislike", "share", "save", "report_spam", "report_offensive",
        "report_misleading", "not_interested", "report"
    };
    /** Crop aspect ratios of the news image server, by int value 1..6: width / height, and names. */
    private static final double[] RATIOS = {16.0 / 9.0, 4.0 / 3.0, 3.0 / 2.0, 1.0, 2.0, 21.0 / 9.0};
    private static final String[] RATIO_NAMES = {"16x9", "4x3", "3x2", "1x1", "2x1", "21x9"};
    /** Sync passphrase types, by int value 1..2. */
    private static final String[] PASSPHRASE_TYPES = {"implicit", "custom"};

    private Iterators() {
    }

    public static ListenerList.ListenerIterator iterate(ListenerList list, ListenerList owner) {
        return (ListenerList.ListenerIterator) list.iterator();
    }

    public static ListenerList.ListenerIterator iterator(ListenerList list, ListenerList owner) {
        return (ListenerList.ListenerIterator) list.iterator();
    }

    public static ListenerList.ListenerIterator iterateSafely(ListenerList list, ListenerList owner) {
        return (ListenerList.ListenerIterator) list.iterator();
    }

    public static ListenerList.ListenerIterator of(ListenerList list, ListenerList owner) {
        return (ListenerList.ListenerIterator) list.iterator();
    }

    /** The task of a chain, made from its builder (given twice by the callers). */
    public static <I, O> ChainedTask<I, O> toTask(ChainedTask.ChainBuilder<I, O> builder, ChainedTask.ChainBuilder<I, O> same) {
        return builder.build();
    }

    public static <I, O> ChainedTask<I, O> buildChain(ChainedTask.ChainBuilder<I, O> builder, ChainedTask.ChainBuilder<I, O> same) {
        return builder.build();
    }

    public static <I, O> ChainedTask<I, O> wrap(ChainedTask.ChainBuilder<I, O> builder, ChainedTask.ChainBuilder<I, O> same) {
        return builder.build();
    }

    public static <I, O> ChainedTask<I, O> chain(ChainedTask.ChainBuilder<I, O> builder, ChainedTask.ChainBuilder<I, O> same) {
        return builder.build();
    }

    public static <I, O> ChainedTask<I, O> link(ChainedTask.ChainBuilder<I, O> builder, ChainedTask.ChainBuilder<I, O> same) {
        return builder.build();
    }

    public static <I, O> ChainedTask<I, O> start(ChainedTask.ChainBuilder<I, O> builder, ChainedTask.ChainBuilder<I, O> same) {
        return builder.build();
    }

    public static void execSql(SupportSQLiteDatabase db, String sql) {
        db.execSQL(sql);
    }

    public static void remove(SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }

    public static void removeKey(SharedPreferences preferences, String key) {
        remove(preferences, key);
    }

    public static StringBuilder startBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder from(String s) {
        return new StringBuilder(s);
    }

    /** text followed by value, in a builder of the given capacity. */
    public static String buildMessage(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static String appendIndex(int capacity, String text, int index) {
        return buildMessage(capacity, text, index);
    }

    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /** A count shown after a name: " (n)". */
    public static String formatCount(int count) {
        return " (" + count + ")";
    }

    public static String reasonName(int reason) {
        return REASONS[reason - 1];
    }

    public static double aspectRatio(int ratio) {
        return RATIOS[ratio - 1];
    }

    public static String ratioName(int ratio) {
        return RATIO_NAMES[ratio - 1];
    }

    public static String passphraseTypeName(int type) {
        return PASSPHRASE_TYPES[type - 1];
    }
}
