/*
 * Holds a list of entries with an index and a count, plus shared Guava splitters on ':' and '*';
 * Stamp pairs a long time with an int level.
 */
package unnamed;

import java.util.ArrayList;

public final class PatternTracker {
    public final ArrayList entries = new ArrayList();
    public int index = 0;
    public int count;
    public static final com.google.common.base.Splitter colonSplitter = com.google.common.base.Splitter.on(':');
    public static final com.google.common.base.Splitter starSplitter = com.google.common.base.Splitter.on('*');

    public static final class Stamp {
        public final long time;
        public final int level;

        public Stamp(long time, int level) {
            this.time = time;
            this.level = level;
        }
    }
}
