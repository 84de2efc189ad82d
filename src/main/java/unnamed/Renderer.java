package unnamed;

/** Where a corner shape is drawn: a path that takes arcs and straight lines. */
public interface Renderer {

    /** Adds an arc of the given radius, from startAngle over sweepAngle degrees. */
    void addArc(float radius, float startAngle, float sweepAngle);

    /** Adds a straight line to (x, y). */
    void lineTo(float x, float y);
}
