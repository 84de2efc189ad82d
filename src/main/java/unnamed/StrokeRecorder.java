/*
 * Records a single-finger touch stroke as a Path and a list of points, and reports it to a
 * StrokeListener. onTouch starts a stroke on ACTION_DOWN, extends it through addPoints on moves,
 * and ends it through finishStroke on up or cancel. reset clears all stroke state. The drawing
 * flag ties these steps together, and a second pointer ends the current stroke early.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class StrokeRecorder implements View.OnTouchListener {
    public final Host host;
    public final StrokeListener listener;
    public final Path path = new Path();
    public final ArrayList<PointF> points = new ArrayList<>();
    public final PointF lastPoint = new PointF();
    public final RectF dirtyRect = new RectF();
    public boolean drawing;

    public interface Host {
        void onAttach(StrokeRecorder recorder);
    }

    public interface StrokeListener {
        void onStrokeStarted();
        void invalidate(int left, int top, int right, int bottom);
        void onStrokeFinished(List<PointF> points);
        void onStrokeCancelled();
    }

    public StrokeRecorder(Host host, StrokeListener listener) {
        this.host = host;
        this.listener = listener;
    }

    /**
     * Adds the final event's points, reports them, then resets. drawing is still true when reset
     * runs, so the listener then also receives onStrokeCancelled.
     */
    public final void finishStroke(MotionEvent event) {
        ImageMemory.check(ImageMemory.DEFAULT, drawing, null, 6);
        addPoints(event);
        var pointList = CollectionUtils.toList(points);
        listener.onStrokeFinished(pointList);
        reset();
    }

    public final void reset() {
        // The flag is saved first so that onStrokeCancelled fires only when a stroke was in
        // progress.
        boolean wasDrawing = drawing;
        drawing = false;
        path.reset();
        lastPoint.set(0, 0);
        dirtyRect.setEmpty();
        points.clear();
        if (wasDrawing) {
            listener.onStrokeCancelled();
        }
    }

    public final void addPoints(MotionEvent event) {
        ImageMemory.check(ImageMemory.DEFAULT, drawing, null, 6);

        var eventX = event.getX();
        var eventY = event.getY();

        // The dirty rectangle starts as the span from the last point to this event. Example: last
        // point (10, 10), event (20, 5) and one historical sample (25, 8) give left 10, top 5,
        // right 25 and bottom 10.
        dirtyRect.left = Math.min(lastPoint.x, eventX);
        dirtyRect.right = Math.max(lastPoint.x, eventX);
        dirtyRect.top = Math.min(lastPoint.y, eventY);
        dirtyRect.bottom = Math.max(lastPoint.y, eventY);

        for (int i = 0, historySize = event.getHistorySize(); i < historySize; i++) {
            var historicalX = event.getHistoricalX(i);
            var historicalY = event.getHistoricalY(i);
            // else-if is enough because left never exceeds right, so no value can be both below
            // left and above right; the same holds for top and bottom.
            if (historicalX < dirtyRect.left) {
                dirtyRect.left = historicalX;
            } else if (historicalX > dirtyRect.right) {
                dirtyRect.right = historicalX;
            }
            if (historicalY < dirtyRect.top) {
                dirtyRect.top = historicalY;
            } else if (historicalY > dirtyRect.bottom) {
                dirtyRect.bottom = historicalY;
            }
            path.lineTo(historicalX, historicalY);
            points.add(new PointF(historicalX, historicalY));
        }

        path.lineTo(eventX, eventY);
        points.add(new PointF(eventX, eventY));

        // penHalf evaluates to 0, so the invalidated area is dirtyRect with each edge cast to int.
        var penHalf = 0f / 2;
        listener.invalidate(
                (int) (dirtyRect.left - penHalf),
                (int) (dirtyRect.top - penHalf),
                (int) (dirtyRect.right + penHalf),
                (int) (dirtyRect.bottom + penHalf));

        lastPoint.set(eventX, eventY);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        var multipleTouchPoints = 1;
        // A second pointer ends the stroke. With fewer than 10 points the stroke is discarded
        // through reset; otherwise it is finished with this event. The event is never consumed.
        if (event.getPointerCount() > multipleTouchPoints) {
            if (drawing) {
                if (points.size() < 10) {
                    reset();
                } else {
                    finishStroke(event);
                }
            }
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ImageMemory.check(ImageMemory.DEFAULT, !drawing, null, 6);
                drawing = true;
                var eventX = event.getX();
                var eventY = event.getY();
                // A down starts both the path and the point list at the touch position, and sets
                // lastPoint as the first corner of the next dirty rectangle.
                path.moveTo(eventX, eventY);
                points.add(new PointF(eventX, eventY));
                lastPoint.set(eventX, eventY);
                listener.onStrokeStarted();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves, ups and cancels that arrive with no stroke in progress return false and
                // stay unconsumed.
                if (!drawing) {
                    return false;
                }
                addPoints(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!drawing) {
                    return false;
                }
                finishStroke(event);
                break;
            default:
                return false;
        }
        return true;
    }
}
