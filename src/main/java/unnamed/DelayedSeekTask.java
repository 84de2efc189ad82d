/*
 * Runnable that holds one position in milliseconds, fixed at construction, and when run passes it
 * to the listener of the given dispatcher.
 */
package unnamed;

/**
 * Forwards an audio position update to the dispatcher's listener.
 */
public final class DelayedSeekTask implements Runnable {
    public final AudioEvents.Dispatcher task;
    public final long positionMillis;

    public DelayedSeekTask(AudioEvents.Dispatcher task, long positionMillis) {
        this.task = task;
        this.positionMillis = positionMillis;
    }

    @Override
    public final void run() {
        AudioEvents.Dispatcher dispatcher = task;
        int sdkInt = DeviceInfo.SDK_INT;
        dispatcher.listener.onPositionAdvanced(positionMillis);
    }
}
