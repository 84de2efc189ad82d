package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;

/**
 * The media session's queue commands as a queue's navigator hears them (MediaQueueCallback):
 * items added, removed or inserted at a place, and custom actions.
 */
public final class MediaQueueEvents {
    private MediaQueueEvents() {
    }

    /** Hears the session's queue edits. */
    public interface Listener extends SessionQueueHost.Navigator {
        void onAddQueueItem(MediaQueueController controller, MediaDescriptionCompat description);

        void onRemoveQueueItem(MediaQueueController controller, MediaDescriptionCompat description);

        void insertItem(MediaQueueController controller, MediaDescriptionCompat description, int position);
    }

    /** Hears the session's custom actions; true when the action was handled. */
    public interface ActionListener {
        boolean onCustomAction(MediaQueueController controller, String action, Bundle extras);
    }
}
