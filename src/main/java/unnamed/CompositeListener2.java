package unnamed;

import java.util.List;

/**
 * Fans each event out to every listener in list order. The list is held as given, not copied.
 */
public final class CompositeListener2 implements EventSink {
    public final List<EventSink> listeners;

    public CompositeListener2(List<EventSink> list) {
        this.listeners = list;
    }

    @Override
    public final void onReset() {
        java.util.Iterator<EventSink> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onReset();
        }
    }

    @Override
    public final void onPosition(float f, float f2, int i) {
        java.util.Iterator<EventSink> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onPosition(f, f2, i);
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
        return null;
    }

    @Override
    public final boolean handle(boolean z) {
        java.util.Iterator<EventSink> it = this.listeners.iterator();
        boolean z2 = false;
        // Every listener is called, even after one returns true. The result is true if any
        // listener returned true.
        while (it.hasNext()) {
            z2 |= it.next().handle(z);
        }
        return z2;
    }

    @Override
    public final void onMessage(String str) {
        java.util.Iterator<EventSink> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onMessage(str);
        }
    }
}
