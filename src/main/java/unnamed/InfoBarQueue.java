package unnamed;

import com.opera.android.infobar.Infobar;

/** The infobars waiting to be shown, one at a time. */
public final class InfoBarQueue {
    /** An infobar's place in the queue; a closed bar is reported by its entry (InfoBarListener). */
    public static final class Entry {
        public final Infobar infobar;

        public Entry(Infobar infobar) {
            this.infobar = infobar;
        }
    }

    /** The entries waiting, in the order they were queued. */
    public final java.util.ArrayDeque<Entry> pending = new java.util.ArrayDeque<>();

    /** Queues the infobar behind those already waiting. */
    public final Entry enqueue(Infobar infobar) {
        Entry entry = new Entry(infobar);
        pending.add(entry);
        return entry;
    }
}
