package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** Edits a cast queue given by its item ids; each edit is an Operation run against a session. */
public final class QueueEditor {
    public final int[] itemIds;

    public QueueEditor(int[] itemIds) {
        this.itemIds = itemIds;
    }

    /** One queue edit: sends its request on the session, or returns null when there is nothing to do. */
    public interface Operation {
        BasePendingResult execute(CastSession castSession);
    }
}
