/*
 * Fans each EventSink call out to every listener in list order, so one sink can stand in for many.
 * Void events reach all listeners. getResult stops at the first non-null result, and handle
 * combines all answers.
 */
package unnamed;

import java.util.List;

public final class CompositeListener2 implements EventSink {
    public final List<EventSink> listeners;

    public CompositeListener2(List<EventSink> listeners) {
        // Stored by reference, so later changes the owner makes to the list affect who receives
        // events.
        this.listeners = listeners;
    }

    @Override
    public final void onReset() {
        java.util.Iterator<EventSink> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onReset();
        }
    }

    @Override
    public final void onPosition(float x, float y, int index) {
        java.util.Iterator<EventSink> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onPosition(x, y, index);
        }
    }

    @Override
    public final void onData(SinkEvent event) {
        java.util.Iterator<EventSink> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onData(event);
        }
    }

    @Override
    public final SelectionEventLogger getResult() {
        java.util.Iterator<EventSink> it = this.listeners.iterator();
        while (it.hasNext()) {
            SelectionEventLogger result = it.next().getResult();
            if (result != null) {
                return result;
            }
        }
        // This is also the result for an empty list, or when every listener returns null.
        return null;
    }

    @Override
    public final boolean handle(boolean value) {
        java.util.Iterator<EventSink> it = this.listeners.iterator();
        boolean handled = false;
        while (it.hasNext()) {
            // The non-short-circuit |= calls every listener even after one returns true; for
            // example, answers false, true, false give true.
            handled |= it.next().handle(value);
        }
        return handled;
    }

    @Override
    public final void onMessage(String message) {
        java.util.Iterator<EventSink> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onMessage(message);
        }
    }
}
