package unnamed;

/**
 * Told of a vertical drag or fling gesture as it goes: its start, each move and its end, with the
 * current offset bounds (max, min).
 */
public abstract class DragCallback {
    public abstract void onDragStart(int max, int min);

    public abstract void onDragMove(int max, int min);

    public abstract void onDragEnd(int max, int min);

    public abstract void onFlingStart(float velocityY, float velocityX, int max, int min);

    public abstract void onFlingEnd(int max, int min);
}
