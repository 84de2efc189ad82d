package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;

import com.google.android.exoplayer2.Player;

/**
 * The media session's queue commands as a queue's navigator hears them (MediaQueueCallback), on the
 * player whose queue they edit: items added, removed or inserted at a place, and custom actions.
 */
public final class MediaQueueEvents {
    private MediaQueueEvents() {
    }

    /** Hears the session's queue edits. */
    public interface Listener extends SessionQueueHost.Navigator {
        void onAddQueueItem(Player controller, MediaDescriptionCompat description);

        void onRemoveQueueItem(Player controller, MediaDescriptionCompat description);

        void insertItem(Player controller, MediaDescriptionCompat description, int position);
    }

    /** Hears the session's custom actions; true when the action was handled. */
    public interface ActionListener {
        boolean onCustomAction(Player controller, String action, Bundle extras);
    }
}
