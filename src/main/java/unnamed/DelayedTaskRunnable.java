package unnamed;

public final class DelayedTaskRunnable implements Runnable {

    public final MediaEventListener.ListenerHolder target;

    public final long timestamp;

    public final int id;

    public DelayedTaskRunnable(int id, long timestamp, MediaEventListener.ListenerHolder target) {
        this.target = target;
        this.timestamp = timestamp;
        this.id = id;
    }

    @Override
    public final void run() {
        MediaEventListener.ListenerHolder holder = this.target;
        // Throws NullPointerException at once if no holder was given.
        holder.getClass();
        int level = MediaUtil.LEVEL;
        // The video event dispatcher's dropped-frames report (count, elapsed time): the values
        // captured at construction, not the time the task runs.
        holder.listener.onDroppedFrames(id, this.timestamp);
    }

}
