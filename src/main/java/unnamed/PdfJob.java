package unnamed;

/**
 * A PDF job's state and the listeners told of its changes. States: 0 idle, 1 laying out, 2 laid
 * out (ready to write), 3 writing.
 */
public abstract class PdfJob {
    public final ListenerList<Listener> listeners = new ListenerList<>();
    public int state;

    public final void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public final void setState(int state) {
        this.state = state;
        for (Listener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    public final void notifyError() {
        for (Listener listener : listeners) {
            listener.onError();
        }
    }

    /** Tells the listeners the job is closed; it is not used after this. */
    public void destroy() {
        state = 0;
        for (Listener listener : listeners) {
            listener.onClosed();
        }
        listeners.clear();
    }

    public abstract static class Listener {
        public void onStateChanged(int state) {}

        public void onError() {}

        public void onClosed() {}
    }
}
