package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Queues added nodes (ChangeDispatcher kind 9) and flushes them while the queue's live data is
 * observed, else marks a flush as pending.
 */
public final class NodeTracker {
    public final Queue queue;

    public NodeTracker(Queue queue) {
        this.queue = queue;
    }

    public static final class Queue {
        public final ArrayList<TrackedNode> nodes = new ArrayList<>();
        public final MutableLiveData<LiveData<?>> observable = new MutableLiveData<>();
        public final AtomicBoolean flushPending = new AtomicBoolean();
        public final Consumer2<ArrayList<TrackedNode>> sink;

        public Queue(Consumer2<ArrayList<TrackedNode>> sink) {
            this.sink = sink;
        }

        public final void add(TrackedNode node) {
            nodes.add(node);
        }

        /** Hands the queued nodes to the sink and empties the queue. */
        public final void flush() {
            flushPending.set(false);
            ArrayList<TrackedNode> batch = new ArrayList<>(nodes);
            nodes.clear();
            sink.accept(batch);
        }
    }
}
