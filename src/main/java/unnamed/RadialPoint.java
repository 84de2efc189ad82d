/*
 * Color stop that adds a radius; the first two floats go to ColorStop.
 */
package unnamed;

public final class RadialPoint extends ColorStop {
    public final float radius;

    public RadialPoint(float f, float f2, float f3) {
        super(f, f2);
        radius = f3;
    }
}
