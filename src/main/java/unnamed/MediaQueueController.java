package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of a cast session as the app sees it: the ids of the items in the receiver's queue in
 * order, and the ids whose items are still to be fetched. Fetches run on the main thread
 * (fetchRunnable), one request at a time (pendingResult); a finished request schedules the next
 * while ids are pending (QueueItemIdsCallback). Changes to the queue go to the session as
 * LoadTasks.
 */
public final class MediaQueueController {
    public final LogChannel logger = new LogChannel("MediaQueueController");
    public final CastSession session;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The ids of the items in the queue, in queue order. */
    public int[] itemIds = new int[0];
    /** The ids whose items are still to be fetched. */
    public final List<Integer> pendingItemIds = new ArrayList<>();
    /** The request in flight, null when none. */
    public BasePendingResult pendingResult;
    /** Fetches the pending items; posted to handler. */
    public final FetchItemsRunnable fetchRunnable = new FetchItemsRunnable(this);

    public MediaQueueController(CastSession session) {
        this.session = session;
    }

    /** A change to the queue, sent to the session when run. */
    public interface LoadTask {
        BasePendingResult startLoad(CastSession session);
    }
}
