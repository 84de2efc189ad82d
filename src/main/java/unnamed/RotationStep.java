/*
 * Renders a quarter arc starting at 180 degrees, then a line to a point whose x is the scaled size
 * and whose y is zero.
 */
package unnamed;

public final class RotationStep extends PlaceholderCodec {
    public final float startAngle;

    public RotationStep() {
        this.startAngle = -1.0f;
    }

    @Override
    public final void render(float f, float f2, Renderer renderer) {
        renderer.addArc(f2 * f, 180.0f, 90.0f);
        renderer.lineTo(
            (float) (Math.sin(Math.toRadians(90.0f)) * f2 * f),
            (float) (Math.sin(Math.toRadians(0.0f)) * f2 * f));
    }
}
