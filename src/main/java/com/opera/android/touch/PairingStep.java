package com.opera.android.touch;

public abstract class PairingStep {

    public interface StepListener {
        void onStepFinished(PairingStep step, boolean success, int state);
    }

    public StepListener listener;

    public abstract void start();

    public void stop() {
    }

    /**
     * stop runs first. The listener is then cleared, so only the first call is reported, always
     * with success false.
     */
    public final void complete(int state) {
        stop();
        StepListener l = listener;
        if (l != null) {
            l.onStepFinished(this, false, state);
            listener = null;
        }
    }

    /**
     * The success form of complete(int), used once the pairing step is done (RunnableTask's
     * default kind, posted by the step's sync handler): stop runs first, then the listener is told
     * of the success and cleared.
     */
    public final void complete() {
        stop();
        StepListener l = listener;
        if (l != null) {
            l.onStepFinished(this, true, 0);
            listener = null;
        }
    }

}
