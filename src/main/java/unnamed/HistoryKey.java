package unnamed;

import android.net.Uri;

import java.util.Iterator;
import java.util.List;

/**
 * A messenger site the messengers panel can show: its id, the URI it starts at, its flags (1: the
 * mobile user agent, 2: the desktop one, 4: ...), the host patterns of the pages that belong
 * to it and its navigation panel button (title, icon).
 */
public final class HistoryKey {
    public final String id;
    public final Uri uri;
    public final int flags;
    public final Patterns patterns;
    /** The messenger's button in the navigation panel: its title and icon. */
    public final NavigationDestination destination;
    /** The item this key stands for; set by nobody yet (SwitchPredicate kind 0 compares it by identity). */
    public HistoryItem item;

    public HistoryKey(String id, Uri uri, int flags, List<HostPattern> patterns, NavigationDestination destination) {
        this.id = id;
        this.uri = uri;
        this.flags = flags;
        this.patterns = new Patterns(patterns);
        this.destination = destination;
    }

    /** The host patterns of a messenger's pages. */
    public static final class Patterns {
        public final List<HostPattern> list;

        public Patterns(List<HostPattern> list) {
            this.list = list;
        }

        public Iterator<HostPattern> patternIterator() {
            return list.iterator();
        }
    }
}
