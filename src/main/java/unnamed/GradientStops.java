/*
 * Holds two arrays, gradient stop positions and colors, stored exactly as passed in.
 */
package unnamed;

public final class GradientStops {

    public final float[] positions;

    public final int[] colors;

    public GradientStops(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
