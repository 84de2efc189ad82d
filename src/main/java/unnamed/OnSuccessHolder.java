package unnamed;

/**
 * A task's success listener, read and cleared under lock (MultiTaskRunnable2 kind 3 delivers the
 * result to it).
 */
public final class OnSuccessHolder {
    public final Object lock = new Object();
    public SuccessListener listener;

    public OnSuccessHolder(SuccessListener listener) {
        this.listener = listener;
    }
}
