/*
 * Immutable holder of a named, versioned section with its feed snapshots and badges.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SectionInfo {

    public final String name;
    public final long version;
    public final List<FeedSnapshot> entries;
    public final List<Badge> badges;

    /** Not meant to be called; always throws. */
    public SectionInfo() {
        throw null;
    }

    public SectionInfo(String name, long version, ArrayList<FeedSnapshot> entries, List<Badge> badges) {
        this.name = name;
        this.version = version;
        // unmodifiableList wraps rather than copies, so later changes to the caller's lists still
        // show through; a null list throws NullPointerException.
        this.entries = Collections.unmodifiableList(entries);
        this.badges = Collections.unmodifiableList(badges);
    }
}
