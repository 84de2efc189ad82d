/*
 * Abstract drawing base whose subclasses supply frame, overlay and per-segment drawing plus their
 * size. The two constructors fill different Object fields, a listener host or a
 * CircularProgressSpec, and event dispatch reads only the latter.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class ChartRenderer2 {
    public Object listenerHolder;
    public Object config;

    public ChartRenderer2(ListenerHost listener) {
        this.listenerHolder = listener;
    }

    public ChartRenderer2(CircularProgressSpec config) {
        this.config = config;
    }

    public abstract void drawOverlay(Canvas canvas, Paint paint);

    public abstract void drawFrame(Canvas canvas, float fraction);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void drawSegment(Canvas canvas, Paint paint, float startAngle, float sweepAngle, int sliceIndex);

    /**
     * Forwards the event to the spec's dispatcher; when built with the listener-host constructor,
     * config is null and the event is dropped.
     */
    public final void dispatchEvent(AdErrorCode event) {
        Listener3 listener = (Listener3) config;
        if (listener != null) {
            ((CircularProgressSpec) listener).dispatcher.dispatch(event);
        }
    }

    public final void resolveListener() {
        Listener3 listener = (Listener3) config;
        if (listener != null) {
            EventDispatcher dispatcher = ((CircularProgressSpec) listener).dispatcher;
        }
    }
}
