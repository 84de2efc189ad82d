package unnamed;

import android.view.Choreographer;

/**
 * A runner on the UI thread whose tasks run at the start of a display frame, in the order posted
 * (a task posted with a delay runs at the first frame after the delay). Made on the UI thread, as
 * the choreographer belongs to the thread that asks for it.
 */
public final class UiThreadTaskRunner implements SequencedRunner {
    public final Choreographer choreographer;

    public UiThreadTaskRunner(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public void postTask(Runnable task) {
        choreographer.postFrameCallback(frameTimeNanos -> task.run());
    }

    @Override
    public void postDelayedTask(Runnable task, long delayMs) {
        choreographer.postFrameCallbackDelayed(frameTimeNanos -> task.run(), delayMs);
    }
}
